package com.dravevik.smartrabbit.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * All eleven printing listeners call the same onViewClicked, so the activity must tell its buttons
 * apart by view.
 */
class PrintingSizeClickListener extends DebouncingOnClickListener {
    final PrintingActivity_ViewBinding binding;
    final PrintingActivity target;

    PrintingSizeClickListener(PrintingActivity_ViewBinding binding, PrintingActivity printingActivity) {
        this.binding = binding;
        this.target = printingActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
