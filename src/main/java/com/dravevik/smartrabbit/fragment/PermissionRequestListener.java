package com.dravevik.smartrabbit.fragment;

import com.blankj.utilcode.util.PermissionUtils;

class PermissionRequestListener implements PermissionUtils.OnRationaleListener {
  final HomeFragment fragment;

  PermissionRequestListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void rationale(PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
    // Always proceeds with the request again, without showing an explanation first.
    shouldRequest.again(true);
  }
}
