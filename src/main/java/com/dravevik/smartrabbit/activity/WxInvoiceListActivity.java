/*
 * Lists the WeChat invoices passed in the launching intent and sends them to a print terminal
 * whose code is scanned. The list fills the RecyclerView, and each invoice's PDF URL is collected
 * into pdfUrls in the same order. Commit makes sure camera permission is held and starts scanning.
 * The scan result comes back through onActivityResult, and its terminalNo query parameter is
 * posted together with pdfUrls through apiService.printWeixin. Cancel simply finishes the screen.
 */
package com.dravevik.smartrabbit.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.dravevik.smartrabbit.R;
import com.dravevik.smartrabbit.adapter.InvoiceListAdapter;
import com.dravevik.smartrabbit.http.model.BaseDataResult;
import com.dravevik.smartrabbit.http.model.WechatInvoiceDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class WxInvoiceListActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private List<WechatInvoiceDetail.InvoicesBean> invoices;
    private List<String> pdfUrls = new ArrayList<>();
    private InvoiceListAdapter invoiceAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_invoice_list);
        ButterKnife.bind(this);
        initData();
        initViews();
        setupAdapter();
    }

    @Override
    protected void initData() {
        // The launching intent must carry a WechatInvoiceDetail under the "list" key.
        WechatInvoiceDetail detail = (WechatInvoiceDetail) getIntent().getSerializableExtra("list");
        invoices = detail.getInvoices();
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void setupAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        invoiceAdapter = new InvoiceListAdapter(this, invoices);
        mRecyclerView.setAdapter(invoiceAdapter);
        // One URL is added per invoice, in list order, so each position in pdfUrls matches the
        // same position in invoices; an empty invoice list sends an empty URL list.
        for (int i = 0; i < invoices.size(); i++) {
            pdfUrls.add(invoices.get(i).getPdfUrl());
        }
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        mToolbar.setTitle("确认打印");
    }

    /**
     * Both buttons share this handler and are told apart by their view id.
     */
    @OnClick({R.id.btn_commit, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // If camera access is already held, scanning starts directly. Otherwise
                // requestCameraPermission requests it first.
                if (PermissionUtils.isGranted(PermissionConstants.CAMERA)) {
                    startScanner();
                } else {
                    requestCameraPermission();
                }
                break;
            case R.id.btn_cancel:
                finish();
                break;
        }
    }

    private void requestCameraPermission() {
        // The rationale, callback and theme handlers are all attached before request(), so each
        // one is in place when the library starts asking.
        PermissionUtils.permission(PermissionConstants.CAMERA)
                .rationale(new WxInvoicePermissionRequest(this))
                .callback(new WxInvoicePermissionCallback(this))
                .theme(new WxInvoicePermissionGrantHandler(this))
                .request();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for results that did not come from a scan, and those go
        // to the default handling below.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            String content = result.getContents();
            // Null contents means the scan ended without a code, for example when the user backed
            // out.
            if (content == null) {
                Toast.makeText(this, "用户取消", Toast.LENGTH_LONG).show();
            } else {
                // The scanned text is parsed as a URI. A query holding terminalNo=A7 gives "A7";
                // text without that parameter gives null, which is still sent.
                String terminalNo = Uri.parse(content).getQueryParameter("terminalNo");
                printInvoices(terminalNo);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void printInvoices(String terminalNo) {
        // A capacity of 2 matches the two entries put below; pdfUrls is sent as one list under a
        // single key.
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("terminalNo", terminalNo);
        params.put("pdfUrls", pdfUrls);

        Call<BaseDataResult> call = apiService.printWeixin(params);
        pendingRequests.add(call);
        call.enqueue(new WxInvoiceSubmitCallback(this));
    }
}
