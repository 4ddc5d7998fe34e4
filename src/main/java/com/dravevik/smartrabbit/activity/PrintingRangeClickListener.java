/*
 * Calls PrintingActivity.onViewClicked from ButterKnife's onClick, which runs on the main thread
 * and first checks a static enabled flag. Rapid repeat clicks therefore reach the activity only
 * once.
 */
package com.dravevik.smartrabbit.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PrintingRangeClickListener extends DebouncingOnClickListener {
    final PrintingActivity_ViewBinding binding;
    final PrintingActivity target;

    PrintingRangeClickListener(PrintingActivity_ViewBinding binding, PrintingActivity printingActivity) {
        this.binding = binding;
        this.target = printingActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
