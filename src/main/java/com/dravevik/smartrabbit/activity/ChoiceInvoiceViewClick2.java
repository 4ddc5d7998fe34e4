/*
 * Same forwarding as the other ChoiceInvoice click listeners: each accepted, debounced click
 * passes its View to ChoiceInvoiceActivity.onViewClicked, and doClick never reads the stored
 * binding.
 */
package com.dravevik.smartrabbit.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChoiceInvoiceViewClick2 extends DebouncingOnClickListener {
    final ChoiceInvoiceActivity_ViewBinding binding;
    final ChoiceInvoiceActivity target;

    ChoiceInvoiceViewClick2(ChoiceInvoiceActivity_ViewBinding binding, ChoiceInvoiceActivity choiceInvoiceActivity) {
        this.binding = binding;
        this.target = choiceInvoiceActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
