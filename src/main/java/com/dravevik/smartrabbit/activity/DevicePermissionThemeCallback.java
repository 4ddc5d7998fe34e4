package com.dravevik.smartrabbit.activity;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;

class DevicePermissionThemeCallback implements PermissionUtils.ThemeCallback {
    final DeviceActivity activity;

    DevicePermissionThemeCallback(DeviceActivity deviceActivity) {
        this.activity = deviceActivity;
    }

    @Override
    public void onActivityCreate(Activity activity) {
        ScreenUtils.setFullScreen(activity);
    }
}
