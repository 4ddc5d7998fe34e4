package com.dravevik.smartrabbit.http;

import a.ab;
import a.ai;
import a.an;

import android.text.TextUtils;

import java.io.IOException;

/**
 * The credentials are fixed when the interceptor is built, so a new instance is needed whenever
 * the token or user id changes.
 */
public class AuthInterceptor implements ab {

    String userId;
    String token;

    public AuthInterceptor(String token, String user_id) {
        this.userId = user_id;
        this.token = token;
    }

    @Override
    public an a(ab.a_2 chain) throws IOException {
        ai request = chain.a();
        String url = request.a().toString();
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
        return chain.a(request.e().a(url).a());
    }
}
