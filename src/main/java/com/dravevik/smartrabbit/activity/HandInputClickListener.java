package com.dravevik.smartrabbit.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HandInputClickListener extends DebouncingOnClickListener {
    final CheckInvoiceActivity_ViewBinding binding;
    final CheckInvoiceActivity target;

    HandInputClickListener(CheckInvoiceActivity_ViewBinding binding, CheckInvoiceActivity checkInvoiceActivity) {
        this.binding = binding;
        this.target = checkInvoiceActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
