/*
 * Listener for the cv_invoice_print card, which has no fragment field of its own; debounced clicks
 * are forwarded to HomeFragment.onViewClicked with the card as the argument.
 */
package com.dravevik.smartrabbit.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeInvoicePrintClickListener extends DebouncingOnClickListener {
  final HomeFragment_ViewBinding binding;

  final HomeFragment fragment;

  HomeInvoicePrintClickListener(HomeFragment_ViewBinding binding, HomeFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
