/*
 * An OkHttp interceptor that, with debug off, forwards the request untouched. With debug on, it
 * logs the method and URL before proceeding and the status code, URL and elapsed milliseconds
 * after the reply returns.
 */
package com.dravevik.smartrabbit.http;

import com.blankj.utilcode.util.LogUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request and its reply under tag when debug is on.
 */
public class LoggingInterceptor implements Interceptor {

    private final String tag;
    private final boolean debug;

    public LoggingInterceptor(String tag, boolean debug) {
        this.tag = tag;
        this.debug = debug;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        if (!debug) {
            return chain.proceed(request);
        }
        // Timing brackets chain.proceed, so a start of 1000 and a return at 1250 logs "(250ms)".
        long start = System.currentTimeMillis();
        LogUtils.dTag(tag, request.method() + " " + request.url());
        Response response = chain.proceed(request);
        LogUtils.dTag(tag, response.code() + " " + request.url() + " (" + (System.currentTimeMillis() - start) + "ms)");
        return response;
    }
}
