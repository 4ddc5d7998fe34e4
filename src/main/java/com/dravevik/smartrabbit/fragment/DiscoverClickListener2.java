package com.dravevik.smartrabbit.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks to DiscoverFragment.onViewClicked. Quick repeat taps are dropped by
 * the base class.
 */
class DiscoverClickListener2 extends DebouncingOnClickListener {
  final DiscoverFragment_ViewBinding binding;

  final DiscoverFragment fragment;

  DiscoverClickListener2(DiscoverFragment_ViewBinding binding, DiscoverFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
