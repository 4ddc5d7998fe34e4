/*
 * Handles the reply to an order request. Code 0 stores the order number and starts WeChat payment;
 * any other reply shows a toast with the server message and code.
 */
package com.dravevik.smartrabbit.activity;

import com.blankj.utilcode.util.ToastUtils;
import com.dravevik.smartrabbit.R;
import com.dravevik.smartrabbit.http.ResultCallback;
import com.dravevik.smartrabbit.http.model.BaseDataResult;
import com.dravevik.smartrabbit.http.model.WeChatPayResult;

import retrofit2.Call;
import retrofit2.Response;

class WeChatPayCallback extends ResultCallback<BaseDataResult<WeChatPayResult>> {
    final PrintingActivity activity;

    WeChatPayCallback(PrintingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.dismissLoadingDialog();
    }

    @Override
    public void onSuccess(Call<BaseDataResult<WeChatPayResult>> call, Response<BaseDataResult<WeChatPayResult>> response) {
        if (!response.isSuccessful()) {
            ToastUtils.showShort(R.string.error_net_exception);
            return;
        }
        WeChatPayResult result = response.body().getRetValue();
        // A missing retValue is caught before the code is read, so it shows the network error
        // toast whatever the code is.
        if (result == null) {
            ToastUtils.showShort(R.string.error_net_exception);
            return;
        }

        int code = response.body().getCode();
        String msg = response.body().getMsg();

        if (code == 0) {
            // orderNo is stored on the activity before payment starts, so it is already set while
            // launchWeChatPay runs.
            activity.orderNo = result.getOrderNo();
            activity.launchWeChatPay(result);
        } else {
            ToastUtils.showShort("下单失败(" + msg + code + ")");
        }
    }
}
