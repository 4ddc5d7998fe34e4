/*
 * Reports the result of sending an invoice print task. On a 2xx response, body code 0 shows a
 * success toast and closes WxInvoiceListActivity, while any other code shows a failure toast with
 * the server message and code. Any other status shows a network-error toast.
 */
package com.dravevik.smartrabbit.activity;

import com.blankj.utilcode.util.ToastUtils;
import com.dravevik.smartrabbit.R;
import com.dravevik.smartrabbit.http.ResultCallback;
import com.dravevik.smartrabbit.http.model.BaseDataResult;

import retrofit2.Call;
import retrofit2.Response;

class WxInvoiceSubmitCallback extends ResultCallback<BaseDataResult> {
    final WxInvoiceListActivity activity;

    WxInvoiceSubmitCallback(WxInvoiceListActivity wxInvoiceListActivity) {
        this.activity = wxInvoiceListActivity;
    }

    @Override
    public void onSuccess(Call<BaseDataResult> call, Response<BaseDataResult> response) {
        if (response.isSuccessful()) {
            BaseDataResult baseDataResult = response.body();
            int code = baseDataResult.getCode();
            String msg = baseDataResult.getMsg();
            if (code == 0) {
                ToastUtils.showShort("任务发送成功，请等待设备打印！");
                this.activity.finish();
                return;
            }
            // Message and code are joined with nothing between them: msg "busy" with code 3 gives
            // (busy3).
            ToastUtils.showShort("任务发送失败，请重试(" + msg + code + ")");
            return;
        }
        ToastUtils.showShort(R.string.error_net_exception);
    }
}
