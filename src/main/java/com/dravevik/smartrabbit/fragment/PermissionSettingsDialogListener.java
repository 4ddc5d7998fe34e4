/*
 * Button handler for the permanent-denial dialog: it opens the system app-details settings page so
 * the user can grant the permission by hand.
 */
package com.dravevik.smartrabbit.fragment;

import android.content.DialogInterface;

import com.blankj.utilcode.util.PermissionUtils;

class PermissionSettingsDialogListener implements DialogInterface.OnClickListener {
  final PermissionResultCallback callback;

  PermissionSettingsDialogListener(PermissionResultCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    PermissionUtils.launchAppDetailsSettings();
  }
}
