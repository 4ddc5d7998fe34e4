/*
 * Answers the permission library's rationale step by asking again at once with again(true), so no
 * explanation is shown before the system permission prompt appears again.
 */
package com.dravevik.smartrabbit.activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

class PermissionConfigListener implements PermissionUtils.OnRationaleListener {
    final PrintingActivity activity;

    PermissionConfigListener(PrintingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest request) {
        request.again(true);
    }
}
