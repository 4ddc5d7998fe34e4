/*
 * Relays debounced clicks to PrintingActivity.onViewClicked. The view holds this listener and the
 * listener's target field holds the activity, so the activity stays reachable while the view keeps
 * the listener.
 */
package com.dravevik.smartrabbit.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PrintingPaperSettingClickListener extends DebouncingOnClickListener {
    final PrintingActivity_ViewBinding binding;
    final PrintingActivity target;

    PrintingPaperSettingClickListener(PrintingActivity_ViewBinding binding, PrintingActivity printingActivity) {
        this.binding = binding;
        this.target = printingActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
