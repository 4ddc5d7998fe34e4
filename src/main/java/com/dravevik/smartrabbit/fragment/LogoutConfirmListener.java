/*
 * Positive-button handler of MeFragment's logout dialog: it dismisses logoutDialog first, then
 * calls logout, which deletes the stored user and finishes the activity.
 */
package com.dravevik.smartrabbit.fragment;

import android.content.DialogInterface;

class LogoutConfirmListener implements DialogInterface.OnClickListener {
  final MeFragment fragment;

  LogoutConfirmListener(MeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    fragment.logoutDialog.dismiss();
    fragment.logout();
  }
}
