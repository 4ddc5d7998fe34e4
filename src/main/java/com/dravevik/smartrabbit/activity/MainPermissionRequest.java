/*
 * Answers the permission rationale step by always asking to request the permissions again, with no
 * explanation shown first; neither the field nor the UtilsTransActivity argument is used.
 */
package com.dravevik.smartrabbit.activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

class MainPermissionRequest implements PermissionUtils.OnRationaleListener {
    final MainActivity activity;

    MainPermissionRequest(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest callback) {
        callback.again(true);
    }
}
