package com.dravevik.smartrabbit.wxapi;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Subclassing fixes ArrayList<JsonObject> in the generic superclass, where reflection can still
 * read it after erasure.
 */
final class CardListTypeToken extends TypeToken<ArrayList<JsonObject>> {
}
