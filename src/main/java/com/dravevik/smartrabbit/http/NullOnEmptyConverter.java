package com.dravevik.smartrabbit.http;

import a.ao;

import java.io.IOException;

/**
 * Callers must accept null results, because a value whose b() is 0 never reaches the delegate.
 */
class NullOnEmptyConverter implements c.e<ao, Object> {

    final NullSafeConverterFactory factory;
    final c.e delegate;

    NullOnEmptyConverter(NullSafeConverterFactory factory, c.e delegate) {
        this.factory = factory;
        this.delegate = delegate;
    }

    @Override
    public Object a(ao value) throws IOException {
        // an empty body converts to null instead of failing in the delegate
        if (value.b() == 0) {
            return null;
        }
        return delegate.a(value);
    }
}
