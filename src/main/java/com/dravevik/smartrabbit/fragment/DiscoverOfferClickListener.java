/*
 * Click bridge for a DiscoverFragment view that calls the fragment's onViewClicked with the tapped
 * view, after the debouncing base class has filtered out rapid repeats.
 */
package com.dravevik.smartrabbit.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DiscoverOfferClickListener extends DebouncingOnClickListener {
  final DiscoverFragment_ViewBinding binding;

  final DiscoverFragment fragment;

  DiscoverOfferClickListener(DiscoverFragment_ViewBinding binding, DiscoverFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
