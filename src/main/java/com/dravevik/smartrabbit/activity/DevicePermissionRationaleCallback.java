package com.dravevik.smartrabbit.activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

class DevicePermissionRationaleCallback implements PermissionUtils.OnRationaleListener {
    final DeviceActivity activity;

    DevicePermissionRationaleCallback(DeviceActivity deviceActivity) {
        this.activity = deviceActivity;
    }

    @Override
    public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest callback) {
        callback.again(true);
    }
}
