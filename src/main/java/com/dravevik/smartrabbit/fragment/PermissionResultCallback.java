/*
 * Result callback for HomeFragment's permission request: on grant it starts the target activity
 * through the fragment, and on denial it reacts only when something is denied forever.
 */
package com.dravevik.smartrabbit.fragment;

import android.app.AlertDialog;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.List;

class PermissionResultCallback implements PermissionUtils.FullCallback {
  final HomeFragment fragment;
  final Class targetActivity;

  PermissionResultCallback(HomeFragment fragment, Class targetActivity) {
    this.fragment = fragment;
    this.targetActivity = targetActivity;
  }

  @Override
  public void onGranted(List<String> permissionsGranted) {
    fragment.startFileActivity(targetActivity);
  }

  @Override
  public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
    // Plain denials are ignored; a permanent denial shows a dialog whose single button opens the
    // app's settings page through PermissionSettingsDialogListener.
    if (!permissionsDeniedForever.isEmpty()) {
      AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
      builder.setTitle("提示");
      builder.setMessage("权限已拒绝，请在设置页面开启！否则无法正常使用示例打印!");
      builder.setPositiveButton("设置", new PermissionSettingsDialogListener(this));
      AlertDialog dialog = builder.create();
      dialog.show();
    }
  }
}
