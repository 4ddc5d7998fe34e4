package com.dravevik.smartrabbit.activity;

import com.dravevik.smartrabbit.http.ResultCallback;
import com.dravevik.smartrabbit.http.model.BaseDataResult;
import com.dravevik.smartrabbit.http.model.CheckResult;

import retrofit2.Call;
import retrofit2.Response;

class CheckResultCallback extends ResultCallback<BaseDataResult<CheckResult>> {
    final CheckResultActivity activity;

    CheckResultCallback(CheckResultActivity checkResultActivity) {
        this.activity = checkResultActivity;
    }

    @Override
    public void onSuccess(Call<BaseDataResult<CheckResult>> call, Response<BaseDataResult<CheckResult>> response) {
        this.activity.checkBeans.addAll(response.body().getRetValue().getChecks());
        this.activity.adapter.setData(this.activity.checkBeans);
        this.activity.adapter.setFooterState(2);
    }
}
