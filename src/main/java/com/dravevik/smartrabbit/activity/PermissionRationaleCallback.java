package com.dravevik.smartrabbit.activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

class PermissionRationaleCallback implements PermissionUtils.OnRationaleListener {
    final CheckInvoiceActivity activity;

    PermissionRationaleCallback(CheckInvoiceActivity checkInvoiceActivity) {
        this.activity = checkInvoiceActivity;
    }

    @Override
    public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest callback) {
        callback.again(true);
    }
}
