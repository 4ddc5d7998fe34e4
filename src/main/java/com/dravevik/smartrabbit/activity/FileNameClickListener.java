package com.dravevik.smartrabbit.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FileNameClickListener extends DebouncingOnClickListener {
    final PrintSettingActivity_ViewBinding binding;
    final PrintSettingActivity target;

    FileNameClickListener(PrintSettingActivity_ViewBinding binding, PrintSettingActivity printSettingActivity) {
        this.binding = binding;
        this.target = printSettingActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
