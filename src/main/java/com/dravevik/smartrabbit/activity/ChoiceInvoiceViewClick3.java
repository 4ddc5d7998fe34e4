/*
 * Routes a debounced click on its bound view to ChoiceInvoiceActivity.onViewClicked with that
 * View; the binding field is kept alongside the target but plays no part in the click.
 */
package com.dravevik.smartrabbit.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChoiceInvoiceViewClick3 extends DebouncingOnClickListener {
    final ChoiceInvoiceActivity_ViewBinding binding;
    final ChoiceInvoiceActivity target;

    ChoiceInvoiceViewClick3(ChoiceInvoiceActivity_ViewBinding binding, ChoiceInvoiceActivity choiceInvoiceActivity) {
        this.binding = binding;
        this.target = choiceInvoiceActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
