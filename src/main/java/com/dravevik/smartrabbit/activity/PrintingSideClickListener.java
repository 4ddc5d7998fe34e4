/*
 * Forwards debounced clicks to PrintingActivity.onViewClicked and passes the view itself rather
 * than an id, so the activity chooses what to do from the view it receives.
 */
package com.dravevik.smartrabbit.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PrintingSideClickListener extends DebouncingOnClickListener {
    final PrintingActivity_ViewBinding binding;
    final PrintingActivity target;

    PrintingSideClickListener(PrintingActivity_ViewBinding binding, PrintingActivity printingActivity) {
        this.binding = binding;
        this.target = printingActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
