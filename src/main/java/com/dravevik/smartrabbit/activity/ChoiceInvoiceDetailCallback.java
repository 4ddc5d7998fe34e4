/*
 * Turns an invoice-detail response into navigation: on a 2xx response the body's retValue goes to
 * WxInvoiceListActivity as the "list" extra, and any other status shows a short network-error
 * toast.
 */
package com.dravevik.smartrabbit.activity;

import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;
import com.dravevik.smartrabbit.R;
import com.dravevik.smartrabbit.http.ResultCallback;
import com.dravevik.smartrabbit.http.model.BaseDataResult;
import com.dravevik.smartrabbit.http.model.WechatInvoiceDetail;

import retrofit2.Call;
import retrofit2.Response;

class ChoiceInvoiceDetailCallback extends ResultCallback<BaseDataResult<WechatInvoiceDetail>> {
    /**
     * Serves both as the Context for the Intent and as the activity that starts
     * WxInvoiceListActivity.
     */
    final ChoiceInvoiceActivity activity;

    ChoiceInvoiceDetailCallback(ChoiceInvoiceActivity choiceInvoiceActivity) {
        this.activity = choiceInvoiceActivity;
    }

    @Override
    public void onSuccess(Call<BaseDataResult<WechatInvoiceDetail>> call, Response<BaseDataResult<WechatInvoiceDetail>> response) {
        // Only the HTTP status decides the branch; the body's own code is not checked, so its
        // retValue is forwarded as it is.
        if (response.isSuccessful()) {
            Intent intent = new Intent(this.activity, WxInvoiceListActivity.class);
            intent.putExtra("list", response.body().getRetValue());
            this.activity.startActivity(intent);
            return;
        }
        ToastUtils.showShort(R.string.error_net_exception);
    }
}
