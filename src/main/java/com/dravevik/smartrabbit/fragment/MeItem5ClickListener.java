package com.dravevik.smartrabbit.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced relay for item_5. MeFragment.onViewClicked asks to log out for this id.
 */
class MeItem5ClickListener extends DebouncingOnClickListener {
  final MeFragment_ViewBinding binding;

  final MeFragment fragment;

  MeItem5ClickListener(MeFragment_ViewBinding binding, MeFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
