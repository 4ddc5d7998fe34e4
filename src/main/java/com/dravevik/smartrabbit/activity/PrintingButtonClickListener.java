package com.dravevik.smartrabbit.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife debouncing listener. Clicks it accepts are forwarded to onViewClicked, and repeat
 * clicks within the same frame are dropped.
 */
class PrintingButtonClickListener extends DebouncingOnClickListener {
    final PrintingActivity_ViewBinding binding;
    final PrintingActivity activity;

    PrintingButtonClickListener(PrintingActivity_ViewBinding printingActivity_viewBinding, PrintingActivity activity) {
        this.binding = printingActivity_viewBinding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
