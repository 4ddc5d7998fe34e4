package com.dravevik.smartrabbit.activity;

import com.dravevik.smartrabbit.http.ResultCallback;
import com.dravevik.smartrabbit.http.model.BaseDataResult;

import retrofit2.Call;
import retrofit2.Response;

class DeleteDeviceCallback extends ResultCallback<BaseDataResult> {
    final DeviceActivity activity;
    final int position;

    DeleteDeviceCallback(DeviceActivity deviceActivity, int position) {
        this.activity = deviceActivity;
        this.position = position;
    }

    @Override
    public void onSuccess(Call<BaseDataResult> call, Response<BaseDataResult> response) {
        activity.deviceInfos.remove(position);
        activity.adapter.notifyDataSetChanged();
    }
}
