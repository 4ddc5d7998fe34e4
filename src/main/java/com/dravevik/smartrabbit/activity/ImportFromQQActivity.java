package com.dravevik.smartrabbit.activity;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.dravevik.smartrabbit.R;

/**
 * 网页登录邮箱，登录结果页出现后取其 cookie
 */
public class ImportFromQQActivity extends BaseActivity {
    String successUrl = "https://mail.example/cgi-bin/frame_html";
    String failureUrl = "https://mail.example/cgi-bin/loginpage?errtype=";
    boolean cookieFetched;
    /** The cookie of the last login result page, handed over by ImportFromQQWebViewClient. */
    String cookie;
    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web_view);
        ButterKnife.bind(this);
        initData();
        initViews();
        setupAdapter();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        mWebView = (WebView) findViewById(R.id.webView);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
    }

    @Override
    protected void setupAdapter() {
        mWebView.setWebViewClient(new ImportFromQQWebViewClient(this));
        mWebView.loadUrl("https://mail.example/cgi-bin/loginpage");
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        mToolbar.setTitle("邮箱登录");
    }
}
