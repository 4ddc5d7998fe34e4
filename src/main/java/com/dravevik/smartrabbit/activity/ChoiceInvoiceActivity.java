/*
 * Lets the user choose where to fetch an invoice from: WeChat, Alipay or mail. A WeChat tap first
 * checks that WeChat is installed, then asks the server for an API ticket, whose reply is handled
 * by ChoiceInvoiceTicketCallback. When a WechatCardListEntity event arrives, its cards are posted
 * to the server and the reply goes to ChoiceInvoiceDetailCallback. An Alipay tap opens
 * WebViewActivity on a built invoice-selection URL, and a mail tap opens EmailLoginActivity.
 */
package com.dravevik.smartrabbit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dravevik.smartrabbit.R;
import com.dravevik.smartrabbit.app.SmartRabbitApplication;
import com.dravevik.smartrabbit.entity.BaseEntity;
import com.dravevik.smartrabbit.entity.WechatCardListEntity;
import com.dravevik.smartrabbit.http.model.ApiTicketResult;
import com.dravevik.smartrabbit.http.model.WechatCard;
import com.dravevik.smartrabbit.util.IpUtils;
import com.dravevik.smartrabbit.util.pay.PayRequestBuilder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

/**
 * 选择发票
 */
public class ChoiceInvoiceActivity extends BaseActivity {


    /**
     * Hides BaseActivity's mToolbar. Both fields end up on the same view, because the parent
     * binding and this class's binding both look up the toolbar id.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_invoice);
        initData();
        initViews();
        setupAdapter();
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        // Binding happens here, so initViews must run before onStart calls setupToolbar, which
        // uses mToolbar.
        ButterKnife.bind(this);
    }

    @Override
    protected void setupAdapter() {

    }


    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        mToolbar.setTitle("选择发票");
    }

    /**
     * Card lists are submitted first, and then the base handler still runs so that OrderEntity
     * events keep their login redirect.
     */
    @Override
    public void onEventMainThread(BaseEntity event) {
        if (event instanceof WechatCardListEntity) {
            List<WechatCard> cardList = ((WechatCardListEntity) event).wechatCards;
            submitCardList(cardList);
        }
        super.onEventMainThread(event);
    }


    @OnClick({R.id.cv_wechat_invoice, R.id.cv_alipay_invoice, R.id.cv_mail_invoice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cv_wechat_invoice:
                // If WeChat is missing, a toast is shown and no request is sent.
                if (IpUtils.isWechatInstalled(ChoiceInvoiceActivity.this, SmartRabbitApplication.getInstance().getWxApi())) {
                    requestApiTicket();
                } else {
                    ToastUtils.showShort("微信未安装");
                }
                break;
            case R.id.cv_alipay_invoice:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", buildAlipayUrl());
                intent.putExtra("title", "选择支付宝发票");
                startActivity(intent);
                break;
            case R.id.cv_mail_invoice:
                startActivity(new Intent(this, EmailLoginActivity.class));
                break;
        }
    }

    public void requestApiTicket() {
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("appid", "YOUR_WECHAT_APP_ID");
        params.put("appType", "APP");

        // The reply goes to ChoiceInvoiceTicketCallback, which holds this activity.
        apiService.getApiTicket(params).enqueue(new ChoiceInvoiceTicketCallback(this));
    }

    /**
     * 启动微信
     */
    void launchWechatInvoice(ApiTicketResult apiTicketResult) {
        new PayRequestBuilder().create().send(apiTicketResult);
    }

    /**
     * 获取到卡券列表后, 调用接口请求发票信息
     */
    private void submitCardList(List<WechatCard> cardList) {
        HashMap<String, Object> params = new HashMap<>();
        // The list object itself is put in the map, so how it is sent depends on ApiService.
        params.put("cardList", cardList);
        params.put("appType", "APP");

        apiService.getInvoiceInfo(params).enqueue(new ChoiceInvoiceDetailCallback(this));
    }


    private String buildAlipayUrl() {

        try {
            // The redirect URL is encoded once here and then again with the whole path below. For
            // example, ":" becomes %3A and then %253A, so it is still encoded after the outer URL
            // is decoded once.
            String serverRedirectUrl = URLEncoder.encode("https://www.company.example/print/alipay/printCallback.html", "utf-8");
            String urlPath = "/www/invoiceSelect.htm?scene=INVOICE_EXPENSE&einvMerchantId=YOUR_ALIPAY_MERCHANT_ID" +
                    "&serverRedirectUrl=" + serverRedirectUrl;
            String encodedUrlPath = URLEncoder.encode(urlPath, "utf-8");
            return "https://render.alipay.com/p/s/i?appId=20000920&startMultApp=YES&url=" + encodedUrlPath;

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only if encoding throws. Every Java platform supports utf-8, so in practice the
        // built URL is returned.
        return "";
    }
}
