package com.dravevik.smartrabbit.wxapi;

import com.google.a.z;

import java.util.ArrayList;

/**
 * Subclassing fixes ArrayList<z> in the generic superclass, where reflection can still read it
 * after erasure.
 */
final class CardListTypeToken extends com.google.a.c.a_2<ArrayList<z>> {
}
