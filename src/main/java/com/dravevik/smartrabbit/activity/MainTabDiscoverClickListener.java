/*
 * Click listener that relies on DebouncingOnClickListener to drop rapid repeat taps and passes
 * each accepted click, with its view, to MainActivity.onViewClicked.
 */
package com.dravevik.smartrabbit.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainTabDiscoverClickListener extends DebouncingOnClickListener
{
    final MainActivity_ViewBinding binding;
    final MainActivity target;

    MainTabDiscoverClickListener(final MainActivity_ViewBinding binding, final MainActivity target)
    {
        super();
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(final View view)
    {
        // The home, discover and me tab listeners all call this one method, so the activity can
        // tell the tabs apart only by the view passed in.
        this.target.onViewClicked(view);
    }
}
