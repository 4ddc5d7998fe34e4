/*
 * Attached by HomeFragment_ViewBinding to the cv_file_system card; each debounced click is passed
 * to HomeFragment.onViewClicked, which switches on the view id.
 */
package com.dravevik.smartrabbit.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeCvFileSystemClickListener extends DebouncingOnClickListener {
  final HomeFragment_ViewBinding binding;

  final HomeFragment fragment;

  HomeCvFileSystemClickListener(HomeFragment_ViewBinding binding, HomeFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
