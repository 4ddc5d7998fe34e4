package com.dravevik.smartrabbit.activity;

import android.content.Intent;
import android.view.View;

import com.dravevik.smartrabbit.adapter.CheckHistoryAdapter;

class CheckHistoryItemListener implements CheckHistoryAdapter.OnItemClickListener {
    final CheckHistoryActivity activity;

    CheckHistoryItemListener(CheckHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int pos) {
        Intent intent = new Intent(this.activity, PrintSettingActivity.class);
        intent.putExtra("checkId", this.activity.checkBeans.get(pos).getId());
        this.activity.startActivity(intent);
    }
}
