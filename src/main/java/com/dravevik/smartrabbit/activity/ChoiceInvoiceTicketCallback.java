/*
 * Hands the ticket from a 2xx response back to ChoiceInvoiceActivity.launchWechatInvoice, which
 * does the rest of the work, and shows a short network-error toast for any other status.
 */
package com.dravevik.smartrabbit.activity;

import com.blankj.utilcode.util.ToastUtils;
import com.dravevik.smartrabbit.R;
import com.dravevik.smartrabbit.http.ResultCallback;
import com.dravevik.smartrabbit.http.model.ApiTicketResult;
import com.dravevik.smartrabbit.http.model.BaseDataResult;

import retrofit2.Call;
import retrofit2.Response;

class ChoiceInvoiceTicketCallback extends ResultCallback<BaseDataResult<ApiTicketResult>> {
    /**
     * Receives the ticket through launchWechatInvoice; it is set once in the constructor and never
     * reassigned.
     */
    final ChoiceInvoiceActivity activity;

    ChoiceInvoiceTicketCallback(ChoiceInvoiceActivity choiceInvoiceActivity) {
        this.activity = choiceInvoiceActivity;
    }

    @Override
    public void onSuccess(Call<BaseDataResult<ApiTicketResult>> call, Response<BaseDataResult<ApiTicketResult>> response) {
        // The ticket is read only when response.isSuccessful() is true. Its retValue goes to
        // launchWechatInvoice as it is, null included.
        if (response.isSuccessful()) {
            this.activity.launchWechatInvoice(response.body().getRetValue());
        } else {
            // The error text comes from the R.string.error_net_exception resource, not from
            // anything in the response.
            ToastUtils.showShort(R.string.error_net_exception);
        }
    }
}
