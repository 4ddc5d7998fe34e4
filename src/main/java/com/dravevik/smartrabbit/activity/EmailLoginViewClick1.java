/*
 * Debounced click listener that forwards each accepted click's View to
 * EmailLoginActivity.onViewClicked; DebouncingOnClickListener drops rapid repeat clicks before
 * doClick runs.
 */
package com.dravevik.smartrabbit.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EmailLoginViewClick1 extends DebouncingOnClickListener {
    final EmailLoginActivity_ViewBinding binding;
    final EmailLoginActivity target;

    EmailLoginViewClick1(EmailLoginActivity_ViewBinding binding, EmailLoginActivity emailLoginActivity) {
        this.binding = binding;
        this.target = emailLoginActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
