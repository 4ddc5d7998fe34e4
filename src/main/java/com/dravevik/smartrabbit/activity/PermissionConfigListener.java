package com.dravevik.smartrabbit.activity;

import com.blankj.utilcode.util.PermissionUtils;

/**
 * Whenever a rationale would apply, the request is simply repeated without any explanation.
 */
class PermissionConfigListener implements PermissionUtils.OnRationaleListener {
    final PrintingActivity activity;

    PermissionConfigListener(PrintingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void rationale(PermissionUtils.OnRationaleListener.ShouldRequest request) {
        request.again(true);
    }
}
