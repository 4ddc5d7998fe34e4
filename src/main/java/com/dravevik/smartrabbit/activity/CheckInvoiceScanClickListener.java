package com.dravevik.smartrabbit.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CheckInvoiceScanClickListener extends DebouncingOnClickListener {
    final CheckInvoiceActivity_ViewBinding binding;
    final CheckInvoiceActivity target;

    CheckInvoiceScanClickListener(CheckInvoiceActivity_ViewBinding binding, CheckInvoiceActivity checkInvoiceActivity) {
        this.binding = binding;
        this.target = checkInvoiceActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
