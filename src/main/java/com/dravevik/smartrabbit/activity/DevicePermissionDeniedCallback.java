package com.dravevik.smartrabbit.activity;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;

class DevicePermissionDeniedCallback implements PermissionUtils.ThemeCallback {
    final DeviceActivity activity;

    DevicePermissionDeniedCallback(DeviceActivity deviceActivity) {
        this.activity = deviceActivity;
    }

    @Override
    public void onActivityCreate(Activity activity) {
        ScreenUtils.setFullScreen(activity);
    }
}
