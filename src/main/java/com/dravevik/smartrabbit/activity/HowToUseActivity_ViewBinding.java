/*
 * Routes clicks on HowToUseActivity's confirm view to its onViewClicked and binds no fields. On
 * unbind it detaches that listener, throwing if the bindings were already cleared.
 */
package com.dravevik.smartrabbit.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevik.smartrabbit.R;

public class HowToUseActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HowToUseActivity target;

  /**
   * Kept only so unbind can remove the listener from the confirm view.
   */
  private View viewOk;

  public HowToUseActivity_ViewBinding(final HowToUseActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewOk.setOnClickListener(null);
    viewOk = null;

    super.unbind();
  }
}
