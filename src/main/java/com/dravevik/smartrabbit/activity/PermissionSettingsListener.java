package com.dravevik.smartrabbit.activity;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;

/**
 * Runs when the permission library creates its own host activity, and passes that activity on.
 */
class PermissionSettingsListener implements PermissionUtils.ThemeCallback {
    final PrintingActivity activity;

    PermissionSettingsListener(PrintingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityCreate(Activity hostActivity) {
        com.blankj.utilcode.util.h.a(hostActivity);
    }
}
