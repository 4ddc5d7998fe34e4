package com.dravevik.smartrabbit.activity;

import android.content.Intent;

import com.blankj.utilcode.util.i;
import com.dravevik.smartrabbit.R;
import com.dravevik.smartrabbit.http.ResultCallback;
import com.dravevik.smartrabbit.http.model.BaseDataResult;
import com.dravevik.smartrabbit.http.model.WechatInvoiceDetail;

class ChoiceInvoiceDetailCallback extends ResultCallback<BaseDataResult<WechatInvoiceDetail>> {
    final ChoiceInvoiceActivity activity;

    ChoiceInvoiceDetailCallback(ChoiceInvoiceActivity choiceInvoiceActivity) {
        this.activity = choiceInvoiceActivity;
    }

    @Override
    public void onSuccess(c.b_2<BaseDataResult<WechatInvoiceDetail>> call, c.u<BaseDataResult<WechatInvoiceDetail>> response) {
        // The chooser is not finished, so back returns to it. The detail value travels under the
        // "list" extra key.
        if (response.b()) {
            Intent intent = new Intent(this.activity, WxInvoiceListActivity.class);
            intent.putExtra("list", response.c().getRetValue());
            this.activity.startActivity(intent);
            return;
        }
        // Any other response only shows error_net_exception and starts nothing.
        i.a(R.string.error_net_exception);
    }
}
