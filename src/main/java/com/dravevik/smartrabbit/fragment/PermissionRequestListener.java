/*
 * Rationale hook for a HomeFragment permission request: whenever PermissionUtils asks about
 * showing a rationale, it requests again at once without showing anything.
 */
package com.dravevik.smartrabbit.fragment;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

class PermissionRequestListener implements PermissionUtils.OnRationaleListener {
  final HomeFragment fragment;

  PermissionRequestListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
    shouldRequest.again(true);
  }
}
