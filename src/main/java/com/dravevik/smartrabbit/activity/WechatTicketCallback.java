/*
 * On a successful ticket request, unwraps the ApiTicketResult from the BaseDataResult body and
 * hands it to CheckInvoiceActivity.handleTicket, which does all further work with it.
 */
package com.dravevik.smartrabbit.activity;

import com.dravevik.smartrabbit.http.ResultCallback;
import com.dravevik.smartrabbit.http.model.ApiTicketResult;
import com.dravevik.smartrabbit.http.model.BaseDataResult;

import retrofit2.Call;
import retrofit2.Response;

class WechatTicketCallback extends ResultCallback<BaseDataResult<ApiTicketResult>> {
    final CheckInvoiceActivity activity;

    WechatTicketCallback(CheckInvoiceActivity checkInvoiceActivity) {
        this.activity = checkInvoiceActivity;
    }

    @Override
    public void onSuccess(Call<BaseDataResult<ApiTicketResult>> call, Response<BaseDataResult<ApiTicketResult>> response) {
        this.activity.handleTicket(response.body().getRetValue());
    }
}
