package com.dravevik.smartrabbit.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced relay for item_2. MeFragment.onViewClicked asks to dial support for this id.
 */
class MeItem2ClickListener extends DebouncingOnClickListener {
  final MeFragment_ViewBinding binding;

  final MeFragment fragment;

  MeItem2ClickListener(MeFragment_ViewBinding binding, MeFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
