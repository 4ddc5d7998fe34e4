package com.dravevik.smartrabbit.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced relay for rv_head. MeFragment.onViewClicked opens the login screen for this id.
 */
class MeRvHeadClickListener extends DebouncingOnClickListener {
  final MeFragment_ViewBinding binding;

  final MeFragment fragment;

  MeRvHeadClickListener(MeFragment_ViewBinding binding, MeFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
