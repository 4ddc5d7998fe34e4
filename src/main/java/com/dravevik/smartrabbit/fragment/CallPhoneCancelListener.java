/*
 * Negative-button handler of MeFragment's contact dialog; it only dismisses the dialog held in the
 * fragment's contactDialog field.
 */
package com.dravevik.smartrabbit.fragment;

import android.content.DialogInterface;

class CallPhoneCancelListener implements DialogInterface.OnClickListener {
  final MeFragment fragment;

  CallPhoneCancelListener(MeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    fragment.contactDialog.dismiss();
  }
}
