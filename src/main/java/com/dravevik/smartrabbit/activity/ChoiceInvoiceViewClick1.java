/*
 * Debounced click listener: DebouncingOnClickListener passes on only the clicks it does not drop
 * as rapid repeats, and doClick hands the view unchanged to ChoiceInvoiceActivity.onViewClicked.
 */
package com.dravevik.smartrabbit.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChoiceInvoiceViewClick1 extends DebouncingOnClickListener {
    final ChoiceInvoiceActivity_ViewBinding binding;
    final ChoiceInvoiceActivity target;

    ChoiceInvoiceViewClick1(ChoiceInvoiceActivity_ViewBinding binding, ChoiceInvoiceActivity choiceInvoiceActivity) {
        this.binding = binding;
        this.target = choiceInvoiceActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
