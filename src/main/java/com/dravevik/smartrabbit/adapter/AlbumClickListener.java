/*
 * Row click handler built in AlbumAdapter.onBindViewHolder: on click it forwards the holder, album
 * and bind-time position to the adapter's itemClickListener.
 */
package com.dravevik.smartrabbit.adapter;

import android.view.View;

import com.dravevik.smartrabbit.model.ChoiceGroup;

class AlbumClickListener implements View.OnClickListener
{
    final AlbumAdapter adapter;
    final ChoiceGroup album;
    final com.dravevik.smartrabbit.adapter.AlbumAdapter.ViewHolder holder;
    final int position;

    AlbumClickListener(final AlbumAdapter adapter, final AlbumAdapter.ViewHolder holder, final ChoiceGroup album, final int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.album = album;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        // The listener is read when the click happens, so it must be set on the adapter before a
        // row is tapped.
        this.adapter.itemClickListener.onItemClick(this.holder, this.album, this.position);
    }
}
