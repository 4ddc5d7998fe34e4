/*
 * Forwards each debounced click to EmailLoginActivity.onViewClicked with the clicked View as the
 * argument; it holds the view binding and the target activity but no state of its own.
 */
package com.dravevik.smartrabbit.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EmailLoginViewClick3 extends DebouncingOnClickListener {
    final EmailLoginActivity_ViewBinding binding;
    final EmailLoginActivity target;

    EmailLoginViewClick3(EmailLoginActivity_ViewBinding binding, EmailLoginActivity emailLoginActivity) {
        this.binding = binding;
        this.target = emailLoginActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
