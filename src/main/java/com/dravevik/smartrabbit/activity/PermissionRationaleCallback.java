package com.dravevik.smartrabbit.activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

class PermissionRationaleCallback implements PermissionUtils.OnRationaleListener {
    final BaseActivity activity;

    PermissionRationaleCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest callback) {
        callback.again(true);
    }
}
