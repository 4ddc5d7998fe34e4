package com.dravevik.smartrabbit.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddDeviceClickListener extends DebouncingOnClickListener {
    final DeviceActivity_ViewBinding binding;
    final DeviceActivity target;

    AddDeviceClickListener(DeviceActivity_ViewBinding binding, DeviceActivity deviceActivity) {
        this.binding = binding;
        this.target = deviceActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked();
    }
}
