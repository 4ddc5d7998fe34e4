/*
 * Click listener for the me tab that lets DebouncingOnClickListener swallow repeat taps in quick
 * succession, then hands the accepted click's view to MainActivity.onViewClicked.
 */
package com.dravevik.smartrabbit.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainTabMeClickListener extends DebouncingOnClickListener
{
    final MainActivity_ViewBinding binding;
    final MainActivity target;

    MainTabMeClickListener(final MainActivity_ViewBinding binding, final MainActivity target)
    {
        super();
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(final View view)
    {
        // The same activity method serves all tab listeners, so the view is its only hint.
        this.target.onViewClicked(view);
    }
}
