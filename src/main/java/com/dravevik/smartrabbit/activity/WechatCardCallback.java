/*
 * Merges invoices from a detail response into CheckInvoiceActivity's check list, skipping any
 * whose code and number the activity's isDuplicate reports, then refreshes the adapter and the
 * empty-state view.
 */
package com.dravevik.smartrabbit.activity;

import com.dravevik.smartrabbit.http.ResultCallback;
import com.dravevik.smartrabbit.http.model.BaseDataResult;
import com.dravevik.smartrabbit.http.model.CheckInvoiceInfo;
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
        // Each invoice is copied field by field into a new CheckBean; note that the invoice amount
        // is stored as feeWithoutTax.
        for (WechatInvoiceDetail.InvoicesBean invoice : response.body().getRetValue().getInvoices()) {
            if (!this.activity.isDuplicate(invoice.getInvoiceCode(), invoice.getInvoiceNo())) {
                CheckInvoiceInfo.CheckBean bean = new CheckInvoiceInfo.CheckBean();
                bean.setInvoiceCode(invoice.getInvoiceCode());
                bean.setInvoiceNo(invoice.getInvoiceNo());
                bean.setFeeWithoutTax(invoice.getAmount());
                bean.setInvoiceDate(invoice.getInvoiceDate());
                bean.setCheckCode(invoice.getCheckCode());
                // New beans are appended to the activity's own list, so its order is existing
                // entries first, then this response's invoices in response order.
                this.activity.checkBeans.add(bean);
            }
        }
        // Refreshed once after the loop, even when nothing was added, so the list view and empty
        // state are redrawn from checkBeans.
        this.activity.adapter.setData(this.activity.checkBeans);
        this.activity.updateEmptyState();
    }
}
