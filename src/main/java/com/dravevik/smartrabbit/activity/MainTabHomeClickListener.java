/*
 * Debounced click listener for the home tab: DebouncingOnClickListener filters quick repeat taps
 * and doClick forwards the surviving click and its view to MainActivity.onViewClicked.
 */
package com.dravevik.smartrabbit.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainTabHomeClickListener extends DebouncingOnClickListener
{
    final MainActivity_ViewBinding binding;
    final MainActivity target;

    MainTabHomeClickListener(final MainActivity_ViewBinding binding, final MainActivity target)
    {
        super();
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(final View view)
    {
        // Passing the view lets the single onViewClicked handler work out which tab was tapped.
        this.target.onViewClicked(view);
    }
}
