package com.dravevik.smartrabbit.activity;

import android.content.DialogInterface;

import com.blankj.utilcode.util.PermissionUtils;

class DevicePermissionDeniedCallback implements DialogInterface.OnClickListener {
    final DevicePermissionGrantedCallback permissionCallback;

    DevicePermissionDeniedCallback(DevicePermissionGrantedCallback devicePermissionGrantedCallback) {
        this.permissionCallback = devicePermissionGrantedCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PermissionUtils.launchAppDetailsSettings();
    }
}
