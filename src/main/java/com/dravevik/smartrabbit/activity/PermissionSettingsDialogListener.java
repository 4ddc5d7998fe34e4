/*
 * Backs the settings button of the dialog shown after a permanent denial, sending the user to this
 * app's system details page where denied permissions can be turned on.
 */
package com.dravevik.smartrabbit.activity;

import android.content.DialogInterface;

import com.blankj.utilcode.util.PermissionUtils;

class PermissionSettingsDialogListener implements DialogInterface.OnClickListener {
    final PrintPermissionCallback owner;

    PermissionSettingsDialogListener(PrintPermissionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PermissionUtils.launchAppDetailsSettings();
    }
}
