package com.dravevik.smartrabbit.fragment;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;

/**
 * Hook run when PermissionUtils creates its request activity, which is passed to h.a. The fragment
 * field is unused.
 */
class PermissionSettingsCallback implements PermissionUtils.ThemeCallback {
  final HomeFragment fragment;

  PermissionSettingsCallback(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onActivityCreate(Activity activity) {
    com.blankj.utilcode.util.h.a(activity);
  }
}
