package com.dravevik.smartrabbit.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends each debounced click on its view to WxInvoiceListActivity.onViewClicked, the same method
 * WxInvoiceCancelClickListener calls; the binding field is not read when a click arrives.
 */
class WxInvoiceCommitClickListener extends DebouncingOnClickListener {
    final WxInvoiceListActivity_ViewBinding binding;
    final WxInvoiceListActivity target;

    WxInvoiceCommitClickListener(WxInvoiceListActivity_ViewBinding binding, WxInvoiceListActivity wxInvoiceListActivity) {
        this.binding = binding;
        this.target = wxInvoiceListActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
