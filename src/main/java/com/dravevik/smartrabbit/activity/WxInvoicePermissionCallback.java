package com.dravevik.smartrabbit.activity;

import android.support.v7.app.AlertDialog;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.List;

class WxInvoicePermissionCallback implements PermissionUtils.FullCallback {
    final WxInvoiceListActivity activity;

    WxInvoicePermissionCallback(WxInvoiceListActivity wxInvoiceListActivity) {
        this.activity = wxInvoiceListActivity;
    }

    /**
     * Scanning starts only from this grant callback.
     */
    @Override
    public void onGranted(List<String> permissionsGranted) {
        this.activity.startScanner();
    }

    /**
     * The settings dialog appears only when the denied-forever list is non-empty. Permissions that
     * appear only in the denied list are denied silently.
     */
    @Override
    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
        if (!permissionsDeniedForever.isEmpty()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            builder.setTitle("提示");
            builder.setMessage("权限已拒绝，请在设置页面开启！否则无法正常使用SmartRabbit!");
            builder.setPositiveButton("设置", new WxInvoiceSettingsClickListener(this));
            builder.create().show();
        }
    }
}
