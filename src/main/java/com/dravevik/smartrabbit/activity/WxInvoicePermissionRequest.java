/*
 * Rationale hook for WxInvoiceListActivity's permission request: callback.again(true) asks to
 * request the permissions again at once, with no explanation shown, and the activity field and
 * argument go unused.
 */
package com.dravevik.smartrabbit.activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

class WxInvoicePermissionRequest implements PermissionUtils.OnRationaleListener {
    final WxInvoiceListActivity activity;

    WxInvoicePermissionRequest(WxInvoiceListActivity wxInvoiceListActivity) {
        this.activity = wxInvoiceListActivity;
    }

    @Override
    public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest callback) {
        callback.again(true);
    }
}
