package com.dravevik.smartrabbit.activity;

import com.dravevik.smartrabbit.http.ResultCallback;
import com.dravevik.smartrabbit.http.model.BaseDataResult;
import com.dravevik.smartrabbit.http.model.CheckResult;

import retrofit2.Call;
import retrofit2.Response;

class CheckHistoryCallback extends ResultCallback<BaseDataResult<CheckResult>> {
    final CheckHistoryActivity activity;

    CheckHistoryCallback(CheckHistoryActivity checkHistoryActivity) {
        this.activity = checkHistoryActivity;
    }

    @Override
    public void onStart() {
        this.activity.loading = false;
    }

    @Override
    public void onSuccess(Call<BaseDataResult<CheckResult>> call, Response<BaseDataResult<CheckResult>> response) {
        CheckResult data = response.body().getRetValue();
        this.activity.checkBeans.addAll(data.getChecks());
        this.activity.adapter.setData(this.activity.checkBeans);
        // After the last page loading stays set, so no page is asked again.
        if (data.getPage() != data.getTotal()) {
            this.activity.page = data.getPage() + 1;
            this.activity.adapter.setFooterState(1);
        } else {
            this.activity.loading = true;
            this.activity.adapter.setFooterState(3);
        }
    }
}
