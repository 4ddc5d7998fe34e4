package com.dravevik.smartrabbit.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A quick second tap can be swallowed by the debouncing base, so onViewClicked runs once per
 * burst.
 */
class PrintingColorClickListener extends DebouncingOnClickListener {
    final PrintingActivity_ViewBinding binding;
    final PrintingActivity target;

    PrintingColorClickListener(PrintingActivity_ViewBinding binding, PrintingActivity printingActivity) {
        this.binding = binding;
        this.target = printingActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
