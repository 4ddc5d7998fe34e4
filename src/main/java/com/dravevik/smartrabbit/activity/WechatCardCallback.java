package com.dravevik.smartrabbit.activity;

import com.dravevik.smartrabbit.http.ResultCallback;
import com.dravevik.smartrabbit.http.model.BaseDataResult;
import com.dravevik.smartrabbit.http.model.WechatInvoiceDetail;

import retrofit2.Call;
import retrofit2.Response;

class WechatCardCallback extends ResultCallback<BaseDataResult<WechatInvoiceDetail>> {
    final CheckInvoiceActivity activity;

    WechatCardCallback(CheckInvoiceActivity checkInvoiceActivity) {
        this.activity = checkInvoiceActivity;
    }

    @Override
    public void onSuccess(Call<BaseDataResult<WechatInvoiceDetail>> call, Response<BaseDataResult<WechatInvoiceDetail>> response) {
        // TODO(h7): needs WechatInvoiceDetail.InvoicesBean invoiceCode/invoiceNo/checkCode (h1) to add the invoices
        this.activity.adapter.setData(this.activity.checkBeans);
        this.activity.updateEmptyState();
    }
}
