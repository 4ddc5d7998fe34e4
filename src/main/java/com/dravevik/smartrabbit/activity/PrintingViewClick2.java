package com.dravevik.smartrabbit.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * All nine printing listeners call the same onViewClicked, so the activity must tell its buttons
 * apart by view.
 */
class PrintingViewClick2 extends DebouncingOnClickListener {
    final PrintingActivity_ViewBinding binding;
    final PrintingActivity target;

    PrintingViewClick2(PrintingActivity_ViewBinding binding, PrintingActivity printingActivity) {
        this.binding = binding;
        this.target = printingActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
