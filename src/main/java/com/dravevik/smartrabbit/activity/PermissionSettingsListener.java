package com.dravevik.smartrabbit.activity;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;

/**
 * Runs when the permission library creates its own host activity, and makes that activity full
 * screen.
 */
class PermissionSettingsListener implements PermissionUtils.ThemeCallback {
    final PrintingActivity activity;

    PermissionSettingsListener(PrintingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityCreate(Activity hostActivity) {
        ScreenUtils.setFullScreen(hostActivity);
    }
}
