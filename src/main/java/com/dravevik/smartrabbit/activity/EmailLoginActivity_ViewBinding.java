/*
 * Binds the six form views of EmailLoginActivity and attaches debouncing click listeners to the
 * suffix text, the service checkbox and the commit button, all routed to onViewClicked. unbind
 * clears the fields, detaches the listeners and then lets the parent clear BaseActivity's toolbar.
 */
package com.dravevik.smartrabbit.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevik.smartrabbit.R;

public class EmailLoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EmailLoginActivity target;

  private View suffixView;
  private View service;
  private View commitView;

  public EmailLoginActivity_ViewBinding(final EmailLoginActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
    View view;
    // One lookup serves both the field and the click listener. The description names both, so a
    // missing id produces an error that mentions each of them.
    view = Utils.findRequiredView(source, R.id.tv_email_suffix, "field 'mTvEmailSuffix' and method 'onViewClicked'");
    // The cast fails with an error if the found view is not a TextView.
    target.mTvEmailSuffix = Utils.castView(view, R.id.tv_email_suffix, "field 'mTvEmailSuffix'", TextView.class);
    // The view is kept in its own field because the local variable is reused for the next two
    // views, and unbind needs each one.
    suffixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdEmailPassword = Utils.findRequiredViewAsType(source, R.id.ed_email_password, "field 'mEdEmailPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cb_service, "field 'mCbService' and method 'onViewClicked'");
    target.mCbService = Utils.castView(view, R.id.cb_service, "field 'mCbService'", CheckBox.class);
    service = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
    target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EmailLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mEtEmail = null;
    target.mTvEmailSuffix = null;
    target.mEdEmailPassword = null;
    target.mCbService = null;
    target.mBtnCommit = null;

    // Listeners are removed after the fields are nulled. This works because they are held
    // separately in suffixView, service and commitView.
    suffixView.setOnClickListener(null);
    suffixView = null;
    service.setOnClickListener(null);
    service = null;
    commitView.setOnClickListener(null);
    commitView = null;

    // Runs last, and clears BaseActivity's mToolbar through the parent binding.
    super.unbind();
  }
}
