/*
 * Handles the reply to an order query for the printing screen. Code 0 passes the result to
 * handleQueryResult; any other reply shows a toast with the server message and code.
 */
package com.dravevik.smartrabbit.activity;

import com.blankj.utilcode.util.ToastUtils;
import com.dravevik.smartrabbit.R;
import com.dravevik.smartrabbit.http.ResultCallback;
import com.dravevik.smartrabbit.http.model.BaseDataResult;
import com.dravevik.smartrabbit.http.model.WxQueryResult;

import retrofit2.Call;
import retrofit2.Response;

class WxQueryCallback extends ResultCallback<BaseDataResult<WxQueryResult>> {
    final PrintingActivity activity;

    WxQueryCallback(PrintingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.dismissLoadingDialog();
    }

    @Override
    public void onSuccess(Call<BaseDataResult<WxQueryResult>> call, Response<BaseDataResult<WxQueryResult>> response) {
        if (!response.isSuccessful()) {
            ToastUtils.showShort(R.string.error_net_exception);
            return;
        }
        WxQueryResult result = response.body().getRetValue();
        // retValue is checked before the code, so a reply with no result shows the network error
        // toast even when its code is 0.
        if (result == null) {
            ToastUtils.showShort(R.string.error_net_exception);
            return;
        }
        int code = response.body().getCode();
        String msg = response.body().getMsg();
        if (code == 0) {
            activity.handleQueryResult(result);
        } else {
            ToastUtils.showShort("订单查询失败(" + msg + code + ")");
        }
    }
}
