package com.dravevik.smartrabbit.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced relay for item_4. MeFragment.onViewClicked opens the user agreement for this id.
 */
class MeItem4ClickListener extends DebouncingOnClickListener {
  final MeFragment_ViewBinding binding;

  final MeFragment fragment;

  MeItem4ClickListener(MeFragment_ViewBinding binding, MeFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
