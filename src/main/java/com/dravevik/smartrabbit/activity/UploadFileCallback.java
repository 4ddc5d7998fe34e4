/*
 * Reports the progress and result of an upload from the printing screen. Progress updates move the
 * progress dialog. A successful upload stores the resource id and page numbers; a rejected upload
 * or a failed request shows a toast and closes the screen.
 */
package com.dravevik.smartrabbit.activity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dravevik.smartrabbit.R;
import com.dravevik.smartrabbit.http.model.BaseDataResult;
import com.dravevik.smartrabbit.http.model.UploadFileResult;
import com.dravevik.smartrabbit.http.progress.ProgressCallback;

import retrofit2.Call;
import retrofit2.Response;

class UploadFileCallback extends ProgressCallback<BaseDataResult<UploadFileResult>> {
    final PrintingActivity activity;

    UploadFileCallback(PrintingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Call<BaseDataResult<UploadFileResult>> call, Response<BaseDataResult<UploadFileResult>> response) {
        // The progress dialog closes first on every outcome, including an HTTP error, which only
        // shows a toast and keeps the screen open.
        activity.progressDialog.dismiss();
        if (!response.isSuccessful()) {
            ToastUtils.showShort(R.string.error_net_exception);
            return;
        }
        UploadFileResult result = response.body().getRetValue();
        int code = response.body().getCode();
        String msg = response.body().getMsg();

        if (code == 0) {
            ToastUtils.showShort("上传成功");
            activity.resourceId = result.getResId();
            int pageCount = result.getPageCount();
            // Page numbers are built from the reported count before updateSummary runs.
            activity.buildPageNumbers(pageCount);
            activity.updateSummary();
        } else {
            // A non-zero code shows the server message followed by the code in brackets, for
            // example "(7)" for code 7, and then closes the screen.
            ToastUtils.showShort(msg + "(" + code + ")");
            activity.finish();
        }
        // This runs after either branch, so on a rejected upload it logs whatever resourceId the
        // activity already held.
        LogUtils.d("code = " + code +", msg = " + msg + ", resId = " + activity.resourceId);
    }

    @Override
    public void onFailure(Call<BaseDataResult<UploadFileResult>> call, Throwable t) {
        activity.progressDialog.dismiss();
        ToastUtils.showShort(R.string.error_net_exception);
        activity.finish();
    }

    @Override
    public void onProgress(long total, long progress) {
        super.onProgress(total, progress);
        // progress is a long, so progress * 100 is computed in long before the int cast. For
        // example, 500 of 2000 bytes gives 500 * 100 / 2000 = 25 percent.
        activity.progressDialog.setProgress((int) (progress * 100 / total));
    }
}
