/*
 * Passes a click to CheckHistoryAdapter's itemClickListener together with the row position
 * captured when the listener was created, not read at click time.
 */
package com.dravevik.smartrabbit.adapter;

import android.view.View;

class PrintClickListener implements View.OnClickListener {
    final CheckHistoryAdapter adapter;
    final int position;

    PrintClickListener(CheckHistoryAdapter adapter, CheckHistoryAdapter.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.itemClickListener.onItemClick(view, this.position);
    }
}
