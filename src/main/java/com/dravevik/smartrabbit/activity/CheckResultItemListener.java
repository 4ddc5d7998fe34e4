package com.dravevik.smartrabbit.activity;

import android.content.Intent;
import android.view.View;

import com.dravevik.smartrabbit.adapter.CheckHistoryAdapter;

class CheckResultItemListener implements CheckHistoryAdapter.OnItemClickListener {
    final CheckResultActivity activity;

    CheckResultItemListener(CheckResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int pos) {
        Intent intent = new Intent(this.activity, PrintSettingActivity.class);
        intent.putExtra("checkId", this.activity.checkBeans.get(pos).getId());
        this.activity.startActivity(intent);
    }
}
