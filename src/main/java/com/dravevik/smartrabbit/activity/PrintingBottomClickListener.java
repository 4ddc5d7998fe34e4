/*
 * Lets PrintingActivity handle taps on one of its views through its single onViewClicked method;
 * the view passed in is the only thing telling that method which control fired.
 */
package com.dravevik.smartrabbit.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks to onViewClicked exactly as PrintingButtonClickListener does, with the same
 * debouncing.
 */
class PrintingBottomClickListener extends DebouncingOnClickListener {
    final PrintingActivity_ViewBinding binding;
    final PrintingActivity activity;

    PrintingBottomClickListener(PrintingActivity_ViewBinding printingActivity_viewBinding, PrintingActivity activity) {
        this.binding = printingActivity_viewBinding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
