/*
 * Debounced listener that hands the clicked View to WxInvoiceListActivity.onViewClicked; it shares
 * that target method with WxInvoiceCommitClickListener, so the View passed in is what separates
 * the two.
 */
package com.dravevik.smartrabbit.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WxInvoiceCancelClickListener extends DebouncingOnClickListener {
    final WxInvoiceListActivity_ViewBinding binding;
    final WxInvoiceListActivity target;

    WxInvoiceCancelClickListener(WxInvoiceListActivity_ViewBinding binding, WxInvoiceListActivity wxInvoiceListActivity) {
        this.binding = binding;
        this.target = wxInvoiceListActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
