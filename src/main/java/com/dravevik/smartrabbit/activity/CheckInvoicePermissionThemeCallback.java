package com.dravevik.smartrabbit.activity;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;

class CheckInvoicePermissionThemeCallback implements PermissionUtils.ThemeCallback {
    final CheckInvoiceActivity activity;

    CheckInvoicePermissionThemeCallback(CheckInvoiceActivity checkInvoiceActivity) {
        this.activity = checkInvoiceActivity;
    }

    @Override
    public void onActivityCreate(Activity activity) {
        ScreenUtils.setFullScreen(activity);
    }
}
