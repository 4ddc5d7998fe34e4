/*
 * Debounced click handler for the PayWayDialog wechat row, attached by PayWayDialog_ViewBinding;
 * every click is passed to the dialog's onClick.
 */
package com.dravevik.smartrabbit.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WechatClickListener extends DebouncingOnClickListener {
  final PayWayDialog_ViewBinding binding;

  final PayWayDialog dialog;

  WechatClickListener(PayWayDialog_ViewBinding binding, PayWayDialog dialog) {
    this.binding = binding;

    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    this.dialog.onClick(view);
  }
}
