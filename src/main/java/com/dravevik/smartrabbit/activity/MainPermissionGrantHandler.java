package com.dravevik.smartrabbit.activity;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;

class MainPermissionGrantHandler implements PermissionUtils.ThemeCallback {
    final MainActivity activity;

    MainPermissionGrantHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * The parameter hides the activity field, so setFullScreen gets the activity the library
     * supplies.
     */
    @Override
    public void onActivityCreate(Activity activity) {
        ScreenUtils.setFullScreen(activity);
    }
}
