package com.dravevik.smartrabbit.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class CheckHistoryScrollListener extends RecyclerView.OnScrollListener {
    final CheckHistoryActivity activity;

    CheckHistoryScrollListener(CheckHistoryActivity checkHistoryActivity) {
        this.activity = checkHistoryActivity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (manager.findLastVisibleItemPosition() == manager.getItemCount() - 1) {
            this.activity.loadHistory();
        }
    }
}
