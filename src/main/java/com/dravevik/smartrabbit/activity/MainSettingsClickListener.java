/*
 * The 设置 button action for MainPermissionCallback's denial dialog; it keeps a reference to that
 * callback but opens the app's system details page without using it.
 */
package com.dravevik.smartrabbit.activity;

import android.content.DialogInterface;

import com.blankj.utilcode.util.PermissionUtils;

class MainSettingsClickListener implements DialogInterface.OnClickListener {
    final MainPermissionCallback permissionCallback;

    MainSettingsClickListener(MainPermissionCallback mainPermissionCallback) {
        this.permissionCallback = mainPermissionCallback;
    }

    /**
     * The index and the dialog are ignored. Every press just calls
     * PermissionUtils.launchAppDetailsSettings().
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        PermissionUtils.launchAppDetailsSettings();
    }
}
