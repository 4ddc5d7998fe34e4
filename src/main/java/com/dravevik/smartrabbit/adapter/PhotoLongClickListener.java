/*
 * Long-press handler that passes the pressed view to the PhotoAdapter's gridItemListener.
 */
package com.dravevik.smartrabbit.adapter;

import android.view.View;

class PhotoLongClickListener implements View.OnLongClickListener
{
    final PhotoAdapter adapter;

    PhotoLongClickListener(final PhotoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(final View view) {
        this.adapter.gridItemListener.onGridItemLongClick(view);
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
