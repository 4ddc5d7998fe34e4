/*
 * Binds ChoiceInvoiceActivity's toolbar and connects its three invoice cards to onViewClicked.
 * unbind detaches the listeners and clears the references.
 */
package com.dravevik.smartrabbit.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevik.smartrabbit.R;

public class ChoiceInvoiceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChoiceInvoiceActivity target;

  private View wechatView;
  private View alipayView;
  private View mailView;

  public ChoiceInvoiceActivity_ViewBinding(final ChoiceInvoiceActivity target, View source) {
    super(target, source);

    this.target = target;

    // This sets the subclass's own mToolbar, while the super call has already set BaseActivity's
    // field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The view is kept in a field so that unbind can remove its listener.
    wechatView = Utils.findRequiredView(source, R.id.cv_wechat_invoice, "method 'onViewClicked'");
    // The debouncing listener drops repeat taps that land before the previous click has been
    // handled. Each of the three cards forwards its view, and onViewClicked tells them apart by
    // id.
    wechatView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    alipayView = Utils.findRequiredView(source, R.id.cv_alipay_invoice, "method 'onViewClicked'");
    alipayView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    mailView = Utils.findRequiredView(source, R.id.cv_mail_invoice, "method 'onViewClicked'");
    mailView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChoiceInvoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;

    // Removing the listeners stops a detached view from still calling into the cleared activity.
    wechatView.setOnClickListener(null);
    wechatView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;
    mailView.setOnClickListener(null);
    mailView = null;

    super.unbind();
  }
}
