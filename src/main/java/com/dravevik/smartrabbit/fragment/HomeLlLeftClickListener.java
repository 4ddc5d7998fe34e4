/*
 * Forwards debounced clicks on the ll_left layout to HomeFragment.onViewClicked;
 * HomeFragment_ViewBinding attaches it and clears it again on unbind.
 */
package com.dravevik.smartrabbit.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeLlLeftClickListener extends DebouncingOnClickListener {
  final HomeFragment_ViewBinding binding;

  final HomeFragment fragment;

  HomeLlLeftClickListener(HomeFragment_ViewBinding binding, HomeFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
