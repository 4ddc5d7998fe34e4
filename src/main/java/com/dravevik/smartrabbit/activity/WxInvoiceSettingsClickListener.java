package com.dravevik.smartrabbit.activity;

import android.content.DialogInterface;

import com.blankj.utilcode.util.PermissionUtils;

class WxInvoiceSettingsClickListener implements DialogInterface.OnClickListener {
    final WxInvoicePermissionCallback permissionCallback;

    WxInvoiceSettingsClickListener(WxInvoicePermissionCallback wxInvoicePermissionCallback) {
        this.permissionCallback = wxInvoicePermissionCallback;
    }

    /**
     * The button index and the dialog are ignored. Every press of 设置 just calls
     * PermissionUtils.launchAppDetailsSettings().
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        PermissionUtils.launchAppDetailsSettings();
    }
}
