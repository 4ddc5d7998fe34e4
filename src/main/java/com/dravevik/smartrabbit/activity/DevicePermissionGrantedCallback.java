package com.dravevik.smartrabbit.activity;

import android.support.v7.app.AlertDialog;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.List;

class DevicePermissionGrantedCallback implements PermissionUtils.FullCallback {
    final DeviceActivity activity;

    DevicePermissionGrantedCallback(DeviceActivity deviceActivity) {
        this.activity = deviceActivity;
    }

    @Override
    public void onGranted(List<String> list) {
        this.activity.startScanner();
    }

    @Override
    public void onDenied(List<String> list, List<String> list2) {
        if (!list.isEmpty()) {
            new AlertDialog.Builder(this.activity)
                    .setTitle("提示")
                    .setMessage("权限已拒绝，请在设置页面开启！否则无法正常使用SmartRabbit!")
                    .setPositiveButton("设置", (dialog, which) -> PermissionUtils.launchAppDetailsSettings())
                    .create().show();
        }
    }
}
