package com.dravevik.smartrabbit.http;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public class NullSafeConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                        Annotation[] annotations,
                        Retrofit retrofit) {
        // The converter returned by retrofit.nextResponseBodyConverter for the same type and annotations does the real
        // work; this factory only puts the empty check in front of it.
        Converter<ResponseBody, ?> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
        return new NullOnEmptyConverter(this, delegate);
    }
}
