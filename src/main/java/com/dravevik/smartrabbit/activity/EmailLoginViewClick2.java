/*
 * Passes the clicked View from a debounced click to EmailLoginActivity.onViewClicked; the binding
 * reference is held, but doClick does not use it.
 */
package com.dravevik.smartrabbit.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EmailLoginViewClick2 extends DebouncingOnClickListener {
    final EmailLoginActivity_ViewBinding binding;
    final EmailLoginActivity target;

    EmailLoginViewClick2(EmailLoginActivity_ViewBinding binding, EmailLoginActivity emailLoginActivity) {
        this.binding = binding;
        this.target = emailLoginActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
