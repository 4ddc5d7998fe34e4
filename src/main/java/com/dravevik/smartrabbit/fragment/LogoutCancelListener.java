/*
 * Negative-button handler of MeFragment's logout dialog; it only dismisses the dialog held in the
 * fragment's logoutDialog field.
 */
package com.dravevik.smartrabbit.fragment;

import android.content.DialogInterface;

class LogoutCancelListener implements DialogInterface.OnClickListener {
  final MeFragment fragment;

  LogoutCancelListener(MeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    fragment.logoutDialog.dismiss();
  }
}
