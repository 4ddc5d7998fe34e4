/*
 * Fills the five text fields of CheckInvoiceAdapter's row holder from its item view with
 * ButterKnife and clears them on unbind; a missing id, or a view that is not a TextView, makes the
 * constructor throw.
 */
package com.dravevik.smartrabbit.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.smartrabbit.R;

public class CheckInvoiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CheckInvoiceAdapter.ViewHolder target;

  public CheckInvoiceAdapter$ViewHolder_ViewBinding(CheckInvoiceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup casts to TextView, the type the holder's fields declare.
    target.mTvInvoiceCode = Utils.findRequiredViewAsType(source, R.id.tv_invoice_code, "field 'mTvInvoiceCode'", TextView.class);
    target.mTvInvoiceNo = Utils.findRequiredViewAsType(source, R.id.tv_invoice_no, "field 'mTvInvoiceNo'", TextView.class);
    target.mTvTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_total_fee, "field 'mTvTotalFee'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvAuthCode = Utils.findRequiredViewAsType(source, R.id.tv_auth_code, "field 'mTvAuthCode'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckInvoiceAdapter.ViewHolder target = this.target;
    // A second unbind throws because the first set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvInvoiceCode = null;
    target.mTvInvoiceNo = null;
    target.mTvTotalFee = null;
    target.mTvDate = null;
    target.mTvAuthCode = null;
  }
}
