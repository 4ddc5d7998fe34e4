package com.dravevik.smartrabbit.activity;

import com.dravevik.smartrabbit.http.ResultCallback;
import com.dravevik.smartrabbit.http.model.BaseDataResult;

import retrofit2.Call;
import retrofit2.Response;

class BindDeviceCallback extends ResultCallback<BaseDataResult> {
    final DeviceActivity activity;

    BindDeviceCallback(DeviceActivity deviceActivity) {
        this.activity = deviceActivity;
    }

    @Override
    public void onSuccess(Call<BaseDataResult> call, Response<BaseDataResult> response) {
        activity.loadDevices();
    }
}
