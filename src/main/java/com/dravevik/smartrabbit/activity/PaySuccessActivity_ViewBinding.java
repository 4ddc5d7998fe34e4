/*
 * Binds PaySuccessActivity's three text views, each of them also clickable, and routes their
 * clicks through debouncing listeners to onViewClicked. Each view is kept in its own field so
 * unbind can remove its listener. unbind clears the activity's fields first, then the listeners,
 * then calls the base unbind, and it throws if run a second time.
 */
package com.dravevik.smartrabbit.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevik.smartrabbit.R;

public class PaySuccessActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PaySuccessActivity target;

  private View viewCheckResult;

  private View viewCheckNext;

  private View viewCheckOrder;

  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description names both the field and the method, so a missing id reports what depended
    // on it.
    view = Utils.findRequiredView(source, R.id.tv_check_result, "field 'mTvCheckResult' and method 'onViewClicked'");
    target.mTvCheckResult = Utils.castView(view, R.id.tv_check_result, "field 'mTvCheckResult'", TextView.class);
    viewCheckResult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_next, "field 'mTvCheckNext' and method 'onViewClicked'");
    target.mTvCheckNext = Utils.castView(view, R.id.tv_check_next, "field 'mTvCheckNext'", TextView.class);
    viewCheckNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_order, "field 'mTvCheckOrder' and method 'onViewClicked'");
    target.mTvCheckOrder = Utils.castView(view, R.id.tv_check_order, "field 'mTvCheckOrder'", TextView.class);
    viewCheckOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PaySuccessActivity target = this.target;
    // The check comes first because a second call would otherwise reach the already cleared view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCheckResult = null;
    target.mTvCheckNext = null;
    target.mTvCheckOrder = null;

    viewCheckResult.setOnClickListener(null);
    viewCheckResult = null;
    viewCheckNext.setOnClickListener(null);
    viewCheckNext = null;
    viewCheckOrder.setOnClickListener(null);
    viewCheckOrder = null;

    super.unbind();
  }
}
