/*
 * Shows a web page in a WebView, with the URL and toolbar title taken from the launching intent's
 * "url" and "title" extras. onCreate sets the layout, reads the extras and binds the view with
 * ButterKnife, then configures and loads the page, so mWebView and pageUrl are set before
 * setupAdapter uses them. Back presses step through the page history before the screen is left.
 */
package com.dravevik.smartrabbit.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravevik.smartrabbit.R;

public class WebViewActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView mWebView;

    private String pageTitle;
    private String pageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web_view);
        initData();
        initViews();
        setupAdapter();
    }

    @Override
    protected void initData() {
        pageUrl = getIntent().getStringExtra("url");
        pageTitle = getIntent().getStringExtra("title");
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void setupAdapter() {
        // JavaScript, DOM storage and the app cache are enabled and zoom is turned off. The wide
        // viewport together with overview mode makes pages fit the screen width.
        WebSettings mWebSettings = mWebView.getSettings();
        mWebSettings.setAppCacheEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setSupportZoom(false);
        mWebSettings.supportMultipleWindows();
        mWebSettings.setAllowContentAccess(true);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setSavePassword(true);
        mWebSettings.setSaveFormData(true);
        mWebSettings.setJavaScriptEnabled(true);

        // 允许 JS 自动打开新窗口
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // 设置自动加载图片
        mWebSettings.setLoadsImagesAutomatically(true);

        mWebView.loadUrl(pageUrl);
        mWebView.setWebChromeClient(new WebChromeClient());
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        mToolbar.setTitle(pageTitle);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with page history goes back one page and consumes the key. Other keys go to the
        // default handling. Back with no history left finishes the activity and returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        finish();
        return false;
    }

}
