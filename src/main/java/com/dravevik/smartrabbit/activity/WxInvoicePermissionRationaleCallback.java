package com.dravevik.smartrabbit.activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

class WxInvoicePermissionRationaleCallback implements PermissionUtils.OnRationaleListener {
    final WxInvoiceListActivity activity;

    WxInvoicePermissionRationaleCallback(WxInvoiceListActivity wxInvoiceListActivity) {
        this.activity = wxInvoiceListActivity;
    }

    /**
     * Always answers again(true), so the request is repeated with no rationale shown here.
     */
    @Override
    public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest callback) {
        callback.again(true);
    }
}
