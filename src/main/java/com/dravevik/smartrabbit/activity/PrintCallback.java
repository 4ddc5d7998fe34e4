/*
 * Handles the reply to a print submission for the printing screen. The loading dialog is closed
 * first on every route. A successful reply with code 0 opens the success dialog; any other outcome
 * shows a toast and resets the count field and the print button.
 */
package com.dravevik.smartrabbit.activity;

import com.blankj.utilcode.util.ToastUtils;
import com.dravevik.smartrabbit.R;
import com.dravevik.smartrabbit.http.model.BaseDataResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PrintCallback implements Callback<BaseDataResult> {
    final PrintingActivity activity;

    PrintCallback(PrintingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<BaseDataResult> call, Response<BaseDataResult> response) {
        activity.dismissLoadingDialog();
        // An HTTP error only shows a toast; unlike the other failures, it leaves the count field
        // and the print button as they are.
        if (!response.isSuccessful()) {
            ToastUtils.showShort(R.string.error_net_exception);
            return;
        }
        BaseDataResult result = response.body();
        int code = result.getCode();
        String msg = result.getMsg();

        if (code == 0) {
            activity.showSubmitSuccessDialog();
        } else {
            // This is the same reset that onFailure does, so a rejected task and a failed request
            // leave the screen in the same state.
            activity.enabled = false;
            activity.mEtCount.setEnabled(false);
            activity.mBtnPrint.setTag(1009);
            activity.mBtnPrint.setText("确认打印");
            ToastUtils.showShort("任务发送失败，请重试(" + msg + code + ")");
        }
    }

    @Override
    public void onFailure(Call<BaseDataResult> call, Throwable t) {
        activity.dismissLoadingDialog();
        activity.enabled = false;
        activity.mEtCount.setEnabled(false);
        activity.mBtnPrint.setTag(1009);
        activity.mBtnPrint.setText("确认打印");
        ToastUtils.showShort(R.string.error_net_exception);
    }
}
