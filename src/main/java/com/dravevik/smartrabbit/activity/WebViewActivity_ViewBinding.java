/*
 * Binds WebViewActivity's mWebView from the given view tree and clears it again on unbind, before
 * the base binding does its own unbinding.
 */
package com.dravevik.smartrabbit.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.dravevik.smartrabbit.R;

public class WebViewActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WebViewActivity target;

    public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType throws an exception if R.id.webView is missing or is not a
        // WebView.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        WebViewActivity target = this.target;
        if (target == null) {
            // target is cleared before the fields, so a second unbind throws here instead of
            // touching the activity.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mWebView = null;
        super.unbind();
    }
}
