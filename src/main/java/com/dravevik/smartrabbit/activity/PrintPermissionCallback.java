/*
 * Receives the outcome of the printing screen's permission request. When the permissions are
 * granted the scanner starts; when any permission is denied forever, a dialog offers the app's
 * settings page.
 */
package com.dravevik.smartrabbit.activity;

import android.support.v7.app.AlertDialog;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.List;

class PrintPermissionCallback implements PermissionUtils.FullCallback {
    final PrintingActivity activity;

    PrintPermissionCallback(PrintingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(List<String> permissionsGranted) {
        activity.startScanner();
    }

    @Override
    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
        // A plain denial without the forever flag shows nothing here.
        if (!permissionsDeniedForever.isEmpty()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("提示");
            builder.setMessage("权限已拒绝，请在设置页面开启！否则无法正常使用SmartRabbit!");
            builder.setPositiveButton("设置", new PermissionSettingsDialogListener(this));
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }
}
