package com.dravevik.smartrabbit.fragment;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;

/**
 * Hook run when PermissionUtils creates its request activity, which is made full screen. The
 * fragment field is unused.
 */
class PermissionSettingsCallback implements PermissionUtils.ThemeCallback {
  final HomeFragment fragment;

  PermissionSettingsCallback(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onActivityCreate(Activity activity) {
    ScreenUtils.setFullScreen(activity);
  }
}
