/*
 * Looks up the result list and the print text view for CheckResultActivity, and clears both
 * references on unbind.
 */
package com.dravevik.smartrabbit.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dravevik.smartrabbit.R;

public class CheckResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CheckResultActivity target;

  public CheckResultActivity_ViewBinding(CheckResultActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // Fails at bind time if tv_print_result is missing or is not a TextView, before any listener
    // is set on it.
    target.mTvPrint = Utils.findRequiredViewAsType(source, R.id.tv_print_result, "field 'mTvPrint'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of touching the activity again.
    this.target = null;

    target.mRecyclerView = null;
    target.mTvPrint = null;

    super.unbind();
  }
}
