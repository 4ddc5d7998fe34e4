/*
 * Connects CheckInvoiceActivity's fields to the views in its layout and attaches click listeners
 * to five views: the three entry options, the check button and the scan button. Each clickable
 * view is also kept in a field here, so unbind can detach its listener after clearing the
 * activity's view fields. A second unbind throws.
 */
package com.dravevik.smartrabbit.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dravevik.smartrabbit.R;

public class CheckInvoiceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CheckInvoiceActivity target;

  /**
   * Kept only so unbind can remove the click listeners; the activity holds its own typed fields
   * for the same views.
   */
  private View tvScanView;
  private View tvWechatView;
  private View tvHandView;
  private View btnCheckView;
  private View btnScanView;

  public CheckInvoiceActivity_ViewBinding(CheckInvoiceActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method if the id is absent.
    // castView then checks the type before the field is assigned.
    view = Utils.findRequiredView(source, R.id.tv_scan, "field 'mTvScan' and method 'onViewClicked'");
    target.mTvScan = Utils.castView(view, R.id.tv_scan, "field 'mTvScan'", TextView.class);
    tvScanView = view;
    // Each listener is built from this binding and the target activity.
    view.setOnClickListener(new CheckInvoiceScanClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'mTvWechat' and method 'onViewClicked'");
    target.mTvWechat = Utils.castView(view, R.id.tv_wechat, "field 'mTvWechat'", TextView.class);
    tvWechatView = view;
    view.setOnClickListener(new WechatClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_hand, "field 'mTvHand' and method 'onViewClicked'");
    target.mTvHand = Utils.castView(view, R.id.tv_hand, "field 'mTvHand'", TextView.class);
    tvHandView = view;
    view.setOnClickListener(new HandInputClickListener(this, target));
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_check, "field 'mBtnCheck' and method 'onViewClicked'");
    target.mBtnCheck = Utils.castView(view, R.id.btn_check, "field 'mBtnCheck'", Button.class);
    btnCheckView = view;
    view.setOnClickListener(new CheckClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_scan, "field 'mBtnScan' and method 'onViewClicked'");
    target.mBtnScan = Utils.castView(view, R.id.btn_scan, "field 'mBtnScan'", Button.class);
    btnScanView = view;
    view.setOnClickListener(new BatchScanClickListener(this, target));
    target.mLlOption = Utils.findRequiredViewAsType(source, R.id.ll_option, "field 'mLlOption'", LinearLayout.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CheckInvoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the exception above instead
    // of clearing twice.
    this.target = null;

    target.mTvScan = null;
    target.mTvWechat = null;
    target.mTvHand = null;
    target.mRecyclerView = null;
    target.mBtnCheck = null;
    target.mBtnScan = null;
    target.mLlOption = null;
    target.mLlEmpty = null;

    // Removing the listeners stops the views from holding objects that were built with the binding
    // and the activity.
    tvScanView.setOnClickListener(null);
    tvScanView = null;
    tvWechatView.setOnClickListener(null);
    tvWechatView = null;
    tvHandView.setOnClickListener(null);
    tvHandView = null;
    btnCheckView.setOnClickListener(null);
    btnCheckView = null;
    btnScanView.setOnClickListener(null);
    btnScanView = null;

    super.unbind();
  }
}
