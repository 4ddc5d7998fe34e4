package com.dravevik.smartrabbit.activity;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;

class PermissionDeniedCallback implements PermissionUtils.ThemeCallback {
    final BaseActivity activity;

    PermissionDeniedCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityCreate(Activity activity) {
        ScreenUtils.setFullScreen(activity);
    }
}
