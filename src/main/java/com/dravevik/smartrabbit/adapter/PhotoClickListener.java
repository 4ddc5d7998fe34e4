/*
 * Grid cell click handler that reports each tap to the PhotoAdapter's gridItemListener, using the
 * holder given at construction.
 */
package com.dravevik.smartrabbit.adapter;

import android.view.View;

class PhotoClickListener implements View.OnClickListener
{
    final PhotoAdapter adapter;
    final com.dravevik.smartrabbit.adapter.PhotoAdapter.ViewHolder holder;

    PhotoClickListener(final PhotoAdapter adapter, final PhotoAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(final View view) {
        // Hands gridItemListener the tapped image view, the adapter's whole photo list and
        // holder.getAdapterPosition().
        this.adapter.gridItemListener.onGridItemClick(this.holder.ivPhoto, this.adapter.photos, this.holder.getAdapterPosition());
    }
}
