/*
 * Debounced click handler for the PayWayDialog wallet row, attached by PayWayDialog_ViewBinding;
 * every click is passed to the dialog's onClick.
 */
package com.dravevik.smartrabbit.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyWalletClickListener extends DebouncingOnClickListener {
  final PayWayDialog_ViewBinding binding;

  final PayWayDialog dialog;

  MyWalletClickListener(PayWayDialog_ViewBinding binding, PayWayDialog dialog) {
    this.binding = binding;

    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    this.dialog.onClick(view);
  }
}
