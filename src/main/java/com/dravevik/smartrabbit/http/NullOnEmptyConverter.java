package com.dravevik.smartrabbit.http;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * Callers must accept null results, because a value whose contentLength() is 0 never reaches the delegate.
 */
class NullOnEmptyConverter implements Converter<ResponseBody, Object> {

    final NullSafeConverterFactory factory;
    final Converter delegate;

    NullOnEmptyConverter(NullSafeConverterFactory factory, Converter delegate) {
        this.factory = factory;
        this.delegate = delegate;
    }

    @Override
    public Object convert(ResponseBody value) throws IOException {
        // an empty body converts to null instead of failing in the delegate
        if (value.contentLength() == 0) {
            return null;
        }
        return delegate.convert(value);
    }
}
