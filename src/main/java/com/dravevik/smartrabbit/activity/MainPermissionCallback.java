/*
 * Receives the result of MainActivity's permission request: a grant starts the scanner, and a
 * denial with a non-empty first list opens a dialog whose 设置 button leads to the app's system
 * settings page.
 */
package com.dravevik.smartrabbit.activity;

import android.support.v7.app.AlertDialog;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.List;

class MainPermissionCallback implements PermissionUtils.FullCallback {
    final MainActivity activity;

    MainPermissionCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * startScanner runs only once permission is granted.
     */
    @Override
    public void onGranted(List<String> list) {
        this.activity.startScanner();
    }

    @Override
    public void onDenied(List<String> list, List<String> list2) {
        // Only the first list is checked; permissions that appear only in the second list are
        // refused without any dialog.
        if (!list.isEmpty()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            builder.setTitle("提示");
            builder.setMessage("权限已拒绝，请在设置页面开启！否则无法正常使用SmartRabbit!");
            builder.setPositiveButton("设置", new MainSettingsClickListener(this));
            builder.create().show();
        }
    }
}
