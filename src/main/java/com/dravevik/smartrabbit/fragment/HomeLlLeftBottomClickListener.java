/*
 * Debounced click handler on the ll_left_bottom layout, created in HomeFragment_ViewBinding and
 * removed by its unbind; clicks go to HomeFragment.onViewClicked.
 */
package com.dravevik.smartrabbit.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeLlLeftBottomClickListener extends DebouncingOnClickListener {
  final HomeFragment_ViewBinding binding;

  final HomeFragment fragment;

  HomeLlLeftBottomClickListener(HomeFragment_ViewBinding binding, HomeFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
