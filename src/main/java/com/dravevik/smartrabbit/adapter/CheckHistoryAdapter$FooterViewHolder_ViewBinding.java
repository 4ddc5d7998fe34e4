/*
 * Binds and clears the three views of CheckHistoryAdapter's footer holder for ButterKnife: the
 * constructor copies the load-more text, root layout and progress bar from the item view into the
 * holder's fields, and unbind nulls them once.
 */
package com.dravevik.smartrabbit.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.smartrabbit.R;

public class CheckHistoryAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private CheckHistoryAdapter.FooterViewHolder target;

  public CheckHistoryAdapter$FooterViewHolder_ViewBinding(CheckHistoryAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    target.tv_loadMore = Utils.findRequiredViewAsType(source, R.id.tv_load_more, "field 'tv_loadMore'", TextView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    CheckHistoryAdapter.FooterViewHolder target = this.target;
    // Unbinding twice throws, since the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_loadMore = null;
    target.ll_root = null;
    target.progressBar = null;
  }
}
