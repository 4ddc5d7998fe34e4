package com.dravevik.smartrabbit.http;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The credentials are fixed when the interceptor is built, so a new instance is needed whenever
 * the token or user id changes.
 */
public class AuthInterceptor implements Interceptor {

    String userId;
    String token;

    public AuthInterceptor(String token, String userId) {
        this.userId = userId;
        this.token = token;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();
        // append the credentials to the query string when both are known
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(token)) {
            // Join with & if a query exists, otherwise start one with ?. For example, doc?x=1
            // becomes doc?x=1&userid=…&token=…&timestamp=<millis>.
            if (url.contains("?")) {
                url = url + "&userid=" + userId
                        + "&token=" + token
                        + "&timestamp=" + System.currentTimeMillis();
            } else {
                url = url + "?userid=" + userId
                        + "&token=" + token
                        + "&timestamp=" + System.currentTimeMillis();
            }
        }

        // If either value is empty, the request goes out with its original URL.
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
