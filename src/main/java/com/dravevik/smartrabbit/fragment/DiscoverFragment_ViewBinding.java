/*
 * Binds DiscoverFragment's click targets. The constructor finds the near-by, helper and offer rows
 * under source, throwing IllegalStateException if any is missing. It gives each row a listener
 * built from this binding and the fragment. The three views are kept so that unbind can detach
 * their listeners.
 */
package com.dravevik.smartrabbit.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.smartrabbit.R;

public class DiscoverFragment_ViewBinding implements Unbinder {
  private DiscoverFragment target;

  private View nearByView;

  private View helperView;

  private View offerView;

  public DiscoverFragment_ViewBinding(DiscoverFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_near_by, "method 'onViewClicked'");
    nearByView = view;
    view.setOnClickListener(new DiscoverNearByClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.ll_helper, "method 'onViewClicked'");
    helperView = view;
    view.setOnClickListener(new DiscoverHelperClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.ll_offer, "method 'onViewClicked'");
    offerView = view;
    view.setOnClickListener(new DiscoverOfferClickListener(this,target));
  }

  @Override
  public void unbind() {
    // May run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    nearByView.setOnClickListener(null);
    nearByView = null;
    helperView.setOnClickListener(null);
    helperView = null;
    offerView.setOnClickListener(null);
    offerView = null;
  }
}
