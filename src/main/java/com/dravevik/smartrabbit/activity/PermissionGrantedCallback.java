package com.dravevik.smartrabbit.activity;

import android.support.v7.app.AlertDialog;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.List;

class PermissionGrantedCallback implements PermissionUtils.FullCallback {
    final BaseActivity activity;

    PermissionGrantedCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(List<String> permissionsGranted) {
        this.activity.startScanner();
    }

    @Override
    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
        if (!permissionsDeniedForever.isEmpty()) {
            new AlertDialog.Builder(this.activity)
                    .setTitle("提示")
                    .setMessage("权限已拒绝，请在设置页面开启！否则无法正常使用SmartRabbit!")
                    .setPositiveButton("设置", (dialog, which) -> PermissionUtils.launchAppDetailsSettings())
                    .create().show();
        }
    }
}
