/*
 * Debounced click handler for a DiscoverFragment view: the base class drops rapid repeat taps, and
 * each accepted click goes to the fragment's shared onViewClicked.
 */
package com.dravevik.smartrabbit.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DiscoverHelperClickListener extends DebouncingOnClickListener {
  final DiscoverFragment_ViewBinding binding;

  final DiscoverFragment fragment;

  DiscoverHelperClickListener(DiscoverFragment_ViewBinding binding, DiscoverFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
