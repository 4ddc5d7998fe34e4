/*
 * Finds CheckHistoryActivity's RecyclerView in the layout when bound, and releases it again on
 * unbind.
 */
package com.dravevik.smartrabbit.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dravevik.smartrabbit.R;

public class CheckHistoryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CheckHistoryActivity target;

  public CheckHistoryActivity_ViewBinding(CheckHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails at bind time if the layout has no recycler_view of type RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CheckHistoryActivity target = this.target;
    // The first unbind clears target, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
