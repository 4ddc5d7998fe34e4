/*
 * Positive-button handler of MeFragment's contact dialog: it dismisses contactDialog, then has the
 * fragment open the dialer with the fixed service number.
 */
package com.dravevik.smartrabbit.fragment;

import android.content.DialogInterface;

class CallPhoneConfirmListener implements DialogInterface.OnClickListener {
  final MeFragment fragment;

  CallPhoneConfirmListener(MeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    fragment.contactDialog.dismiss();

    fragment.callPhone("4005550100");
  }
}
