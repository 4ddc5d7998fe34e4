package com.dravevik.smartrabbit.http;

import a.ao;

import c.v;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public class NullSafeConverterFactory extends c.e.a_2 {

    @Override
    public c.e<ao, ?> a(Type type,
                        Annotation[] annotations,
                        v retrofit) {
        // The converter returned by retrofit.a for the same type and annotations does the real
        // work; this factory only puts the empty check in front of it.
        c.e<ao, ?> delegate = retrofit.a(this, type, annotations);
        return new NullOnEmptyConverter(this, delegate);
    }
}
