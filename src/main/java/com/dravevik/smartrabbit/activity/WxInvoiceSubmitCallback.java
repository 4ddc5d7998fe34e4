package com.dravevik.smartrabbit.activity;

import com.blankj.utilcode.util.i;
import com.dravevik.smartrabbit.R;
import com.dravevik.smartrabbit.http.ResultCallback;
import com.dravevik.smartrabbit.http.model.BaseDataResult;

class WxInvoiceSubmitCallback extends ResultCallback<BaseDataResult> {
    final WxInvoiceListActivity activity;

    WxInvoiceSubmitCallback(WxInvoiceListActivity wxInvoiceListActivity) {
        this.activity = wxInvoiceListActivity;
    }

    @Override
    public void onSuccess(c.b_2<BaseDataResult> call, c.u<BaseDataResult> response) {
        if (response.b()) {
            BaseDataResult baseDataResult = response.c();
            int code = baseDataResult.getCode();
            String msg = baseDataResult.getMsg();
            // Only code 0 finishes the activity. Any other code keeps it open so the job can be
            // sent again.
            if (code == 0) {
                i.a("任务发送成功，请等待设备打印！");
                this.activity.finish();
                return;
            }
            // The message and code are joined with no separator: msg "busy" with code 3 shows
            // (busy3).
            i.a("任务发送失败，请重试(" + msg + code + ")");
            return;
        }
        i.a(R.string.error_net_exception);
    }
}
