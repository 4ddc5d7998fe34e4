/*
 * Binds the album list's RecyclerView and ProgressBar from a source view into AlbumListActivity,
 * after the parent binding has set the toolbar, and clears all three on unbind.
 */
package com.dravevik.smartrabbit.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.dravevik.smartrabbit.R;

public class AlbumListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AlbumListActivity target;

  public AlbumListActivity_ViewBinding(AlbumListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with an error naming the field if the layout lacks the id or the view has
    // another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_album, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.loading_photos_progressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AlbumListActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mProgressBar = null;

    // The parent clears the toolbar last.
    super.unbind();
  }
}
