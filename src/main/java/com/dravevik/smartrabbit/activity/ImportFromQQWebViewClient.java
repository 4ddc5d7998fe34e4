/*
 * Watches an in-app web login and copies its cookie into ImportFromQQActivity. Every navigation
 * stays inside the same WebView. After each page load, if the URL starts with the activity's
 * successUrl or failureUrl, the cookie stored for that prefix goes into activity.cookie, and
 * cookieFetched records whether the success page was reached.
 */
package com.dravevik.smartrabbit.activity;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ImportFromQQWebViewClient extends WebViewClient {
    final ImportFromQQActivity activity;

    ImportFromQQWebViewClient(ImportFromQQActivity importFromQQActivity) {
        this.activity = importFromQQActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL in the same view and returning true keeps navigation inside this WebView
        // rather than handing it to another app.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Log.d("onPageFinished url=", url);
        String cookieStr = CookieManager.getInstance().getCookie(url);
        if (cookieStr != null) {
            // Only a placeholder is logged, so neither log line prints the cookie value.
            Log.d("onPageFinished cookie=", "[hidden]");
        }
        // Each finished page that matches either prefix hands its cookie to the activity until the
        // success page has done so; cookieFetched then skips later matches, so a failed login can
        // be tried again.
        if (!TextUtils.isEmpty(url) && ((url.startsWith(this.activity.successUrl) || url.startsWith(this.activity.failureUrl)) && !this.activity.cookieFetched)) {
            this.activity.cookieFetched = url.startsWith(this.activity.successUrl);
            if (url.startsWith(this.activity.successUrl)) {
                // The cookie is read again for the prefix URL itself, replacing the value read for
                // the full page URL.
                cookieStr = CookieManager.getInstance().getCookie(this.activity.successUrl);
            } else if (url.startsWith(this.activity.failureUrl)) {
                cookieStr = CookieManager.getInstance().getCookie(this.activity.failureUrl);
            }
            if (cookieStr != null) {
                Log.d("onPageFinished cookie=", "[hidden]");
            }
            this.activity.cookie = cookieStr;
        }
    }
}
