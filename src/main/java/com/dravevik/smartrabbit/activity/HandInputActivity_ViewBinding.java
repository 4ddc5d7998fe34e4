/*
 * Wires HandInputActivity's annotated fields to views found in the given root and routes clicks on
 * the type, date and confirm views to onViewClicked. The three clickable views are kept in their
 * own fields so unbind can detach their listeners. unbind then clears every bound field and may
 * run only once, throwing on a second call. The base binding's constructor runs first, and its
 * unbind runs last.
 */
package com.dravevik.smartrabbit.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevik.smartrabbit.R;

public class HandInputActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HandInputActivity target;

  /**
   * The confirm view has no field in the activity, so this reference is the only handle for
   * removing its listener.
   */
  private View viewOk;

  private View viewDate;

  private View viewInvoiceType;

  public HandInputActivity_ViewBinding(final HandInputActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout; the
    // same view is then cast for the field and given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_invoice_type, "field 'mTvInvoiceType' and method 'onViewClicked'");
    target.mTvInvoiceType = Utils.castView(view, R.id.tv_invoice_type, "field 'mTvInvoiceType'", TextView.class);
    viewInvoiceType = view;
    // Each listener forwards to the single onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtInvoiceCode = Utils.findRequiredViewAsType(source, R.id.et_invoice_code, "field 'mEtInvoiceCode'", EditText.class);
    target.mEtInvoiceNo = Utils.findRequiredViewAsType(source, R.id.et_invoice_no, "field 'mEtInvoiceNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'mTvDate' and method 'onViewClicked'");
    target.mTvDate = Utils.castView(view, R.id.tv_date, "field 'mTvDate'", TextView.class);
    viewDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtTotalFee = Utils.findRequiredViewAsType(source, R.id.et_total_fee, "field 'mEtTotalFee'", EditText.class);
    target.mEtAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'mEtAuthCode'", EditText.class);
    target.mRlAmount = Utils.findRequiredViewAsType(source, R.id.rl_amount, "field 'mRlAmount'", RelativeLayout.class);
    target.mViewAmountLine = Utils.findRequiredView(source, R.id.view_amount_line, "field 'mViewAmountLine'");
    target.mRvAuthCode = Utils.findRequiredViewAsType(source, R.id.rv_auth_code, "field 'mRvAuthCode'", RelativeLayout.class);
    target.mViewAuthCodeLine = Utils.findRequiredView(source, R.id.view_auth_code_line, "field 'mViewAuthCodeLine'");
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
    HandInputActivity target = this.target;
    // A second call throws here instead of touching the already cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvInvoiceType = null;
    target.mEtInvoiceCode = null;
    target.mEtInvoiceNo = null;
    target.mTvDate = null;
    target.mEtTotalFee = null;
    target.mEtAuthCode = null;
    target.mRlAmount = null;
    target.mViewAmountLine = null;
    target.mRvAuthCode = null;
    target.mViewAuthCodeLine = null;

    viewInvoiceType.setOnClickListener(null);
    viewInvoiceType = null;
    viewDate.setOnClickListener(null);
    viewDate = null;
    viewOk.setOnClickListener(null);
    viewOk = null;

    super.unbind();
  }
}
