package com.dravevik.smartrabbit.activity;

import android.support.v7.widget.LinearLayoutManager;

import com.dravevik.smartrabbit.adapter.DeviceAdapter;
import com.dravevik.smartrabbit.http.ResultCallback;
import com.dravevik.smartrabbit.http.model.BaseDataResult;
import com.dravevik.smartrabbit.http.model.DeviceResult;

import retrofit2.Call;
import retrofit2.Response;

class DeviceListCallback extends ResultCallback<BaseDataResult<DeviceResult>> {
    final DeviceActivity activity;

    DeviceListCallback(DeviceActivity deviceActivity) {
        this.activity = deviceActivity;
    }

    @Override
    public void onSuccess(Call<BaseDataResult<DeviceResult>> call, Response<BaseDataResult<DeviceResult>> response) {
        activity.deviceInfos = response.body().getRetValue().records;
        activity.adapter = new DeviceAdapter(activity, activity.deviceInfos);
        activity.mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        activity.mRecyclerView.setAdapter(activity.adapter);
    }
}
