package com.dravevik.smartrabbit.activity;

import com.blankj.utilcode.util.ToastUtils;
import com.dravevik.smartrabbit.R;
import com.dravevik.smartrabbit.http.ResultCallback;
import com.dravevik.smartrabbit.http.model.BaseDataResult;
import com.dravevik.smartrabbit.http.model.StringResult;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Receives the unit price. ResultCallback passes only code 0 here; a null retValue only shows a
 * toast.
 */
class StringResultCallback extends ResultCallback<BaseDataResult<StringResult>> {
    final PrintingActivity activity;

    StringResultCallback(PrintingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.dismissLoadingDialog();
    }

    @Override
    public void onSuccess(Call<BaseDataResult<StringResult>> call, Response<BaseDataResult<StringResult>> response) {
        if (!response.isSuccessful()) {
            ToastUtils.showShort(R.string.error_net_exception);
            return;
        }
        StringResult result = response.body().getRetValue();
        if (result != null) {
            // The price is stored unparsed, as returned, before updateSummary runs.
            activity.unitPrice = result.getStringValue();
            activity.updateSummary();
        } else {
            // With no value, only a toast is shown and unitPrice keeps its previous value.
            ToastUtils.showShort(R.string.unknown_err);
        }
    }
}
