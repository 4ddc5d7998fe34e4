/*
 * Passes each click that gets through ButterKnife's debounce to PrintingActivity.onViewClicked. In
 * Robolectric tests the main looper must be idled between clicks, or the second click is ignored.
 */
package com.dravevik.smartrabbit.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PrintingScrollViewClickListener extends DebouncingOnClickListener {
    final PrintingActivity_ViewBinding binding;
    final PrintingActivity target;

    PrintingScrollViewClickListener(PrintingActivity_ViewBinding binding, PrintingActivity printingActivity) {
        this.binding = binding;
        this.target = printingActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
