/*
 * Collects the id of every CheckBean held by CheckResultActivity, in list order, and opens
 * PrintSettingActivity with them.
 */
package com.dravevik.smartrabbit.activity;

import android.content.Intent;
import android.view.View;

import com.dravevik.smartrabbit.http.model.CheckResult;

import java.util.ArrayList;

class PrintClickListener implements View.OnClickListener {
    final CheckResultActivity activity;

    PrintClickListener(CheckResultActivity checkResultActivity) {
        this.activity = checkResultActivity;
    }

    @Override
    public void onClick(View view) {
        ArrayList<String> checkIds = new ArrayList<>();
        for (CheckResult.CheckBean bean : this.activity.checkBeans) {
            checkIds.add(bean.getId());
        }
        Intent intent = new Intent(this.activity, PrintSettingActivity.class);
        // The receiving activity reads this "checkIds" key; an empty checkBeans list still starts
        // it, with an empty list.
        intent.putStringArrayListExtra("checkIds", checkIds);
        this.activity.startActivity(intent);
    }
}
