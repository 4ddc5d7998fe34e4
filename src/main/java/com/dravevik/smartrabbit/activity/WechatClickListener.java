/*
 * Debounced click listener for CheckInvoiceActivity: an accepted click sends the view to
 * onViewClicked, which must recognise this control from the view it receives.
 */
package com.dravevik.smartrabbit.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WechatClickListener extends DebouncingOnClickListener {
    final CheckInvoiceActivity_ViewBinding binding;
    final CheckInvoiceActivity target;

    WechatClickListener(CheckInvoiceActivity_ViewBinding binding, CheckInvoiceActivity checkInvoiceActivity) {
        this.binding = binding;
        this.target = checkInvoiceActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
