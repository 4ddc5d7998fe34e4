package com.dravevik.smartrabbit.activity;

import com.blankj.utilcode.util.i;
import com.dravevik.smartrabbit.R;
import com.dravevik.smartrabbit.http.ResultCallback;
import com.dravevik.smartrabbit.http.model.ApiTicketResult;
import com.dravevik.smartrabbit.http.model.BaseDataResult;

class ChoiceInvoiceTicketCallback extends ResultCallback<BaseDataResult<ApiTicketResult>> {
    final ChoiceInvoiceActivity activity;

    ChoiceInvoiceTicketCallback(ChoiceInvoiceActivity choiceInvoiceActivity) {
        this.activity = choiceInvoiceActivity;
    }

    @Override
    public void onSuccess(c.b_2<BaseDataResult<ApiTicketResult>> call, c.u<BaseDataResult<ApiTicketResult>> response) {
        // The ticket is read only when response.b() is true. Its retValue goes to
        // launchWechatInvoice as it is, null included.
        if (response.b()) {
            this.activity.launchWechatInvoice(response.c().getRetValue());
        } else {
            // Every other case shows error_net_exception.
            i.a(R.string.error_net_exception);
        }
    }
}
