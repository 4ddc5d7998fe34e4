/*
 * Keeps PreviewActivity.currentPosition equal to the index of the page the ViewPager last reported
 * as selected.
 */
package com.dravevik.smartrabbit.activity;

import android.support.v4.view.ViewPager;

class PreviewPageChangeListener extends ViewPager.SimpleOnPageChangeListener
{
    final PreviewActivity activity;

    PreviewPageChangeListener(final PreviewActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageSelected(final int currentPosition)
    {
        // The other page callbacks stay as SimpleOnPageChangeListener's empty defaults.
        this.activity.currentPosition = currentPosition;
    }
}
