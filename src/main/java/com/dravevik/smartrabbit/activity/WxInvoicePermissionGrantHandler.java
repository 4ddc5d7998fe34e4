package com.dravevik.smartrabbit.activity;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;

class WxInvoicePermissionGrantHandler implements PermissionUtils.ThemeCallback {
    final WxInvoiceListActivity activity;

    WxInvoicePermissionGrantHandler(WxInvoiceListActivity wxInvoiceListActivity) {
        this.activity = wxInvoiceListActivity;
    }

    /**
     * The parameter hides the activity field, so setFullScreen runs on the activity the library
     * passes in.
     */
    @Override
    public void onActivityCreate(Activity activity) {
        ScreenUtils.setFullScreen(activity);
    }
}
