/*
 * Item handler for a HomeFragment storage chooser dialog: it dismisses the dialog, stores the
 * chosen storage path on the fragment, then opens FileExplorerActivity, asking for storage
 * permission first if it is not granted.
 */
package com.dravevik.smartrabbit.fragment;

import android.content.DialogInterface;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.dravevik.smartrabbit.activity.FileExplorerActivity;
import com.dravevik.smartrabbit.util.StorageManager;

class HomeItemClickListener implements DialogInterface.OnClickListener {
  final HomeFragment fragment;

  HomeItemClickListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();

    // which indexes StorageManager's storage list, so the dialog items must follow that
    // list's order.
    fragment.storagePath = StorageManager.getInstance().getStorageList().get(which);
    // When storage permission is missing, the launch goes through openWithPermission; otherwise
    // the activity is started directly.
    if(!PermissionUtils.isGranted(new String[]{PermissionConstants.STORAGE})) {
      fragment.openWithPermission(FileExplorerActivity.class);
    }else {
      fragment.startFileActivity(FileExplorerActivity.class);
    }
  }
}
