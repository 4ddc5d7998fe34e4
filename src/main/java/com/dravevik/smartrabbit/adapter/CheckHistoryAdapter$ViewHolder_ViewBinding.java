/*
 * Fills the fields of CheckHistoryAdapter's holder for passed checks from its item view and clears
 * them on unbind, with ButterKnife doing the lookups. Each lookup throws if the id is missing from
 * the inflated layout or, for typed lookups, if the view has another class. A layout mismatch
 * therefore surfaces as soon as the holder is created.
 */
package com.dravevik.smartrabbit.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.smartrabbit.R;

public class CheckHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CheckHistoryAdapter.ViewHolder target;

  public CheckHistoryAdapter$ViewHolder_ViewBinding(CheckHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'mIvState'", ImageView.class);
    target.mTvPayeeTitle = Utils.findRequiredViewAsType(source, R.id.tv_payee_title, "field 'mTvPayeeTitle'", TextView.class);
    target.mTvPayee = Utils.findRequiredViewAsType(source, R.id.tv_payee, "field 'mTvPayee'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    // The divider is needed only as a plain View, so it is looked up without a cast.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mTvBuyer = Utils.findRequiredViewAsType(source, R.id.tv_buyer, "field 'mTvBuyer'", TextView.class);
    target.mTvPrint = Utils.findRequiredViewAsType(source, R.id.tv_print, "field 'mTvPrint'", TextView.class);
    target.mCvWechatInvoice = Utils.findRequiredViewAsType(source, R.id.cv_wechat_invoice, "field 'mCvWechatInvoice'", CardView.class);
  }

  @Override
  public void unbind() {
    CheckHistoryAdapter.ViewHolder target = this.target;
    // Null here means unbind already ran; the throw stops a second clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvState = null;
    target.mTvPayeeTitle = null;
    target.mTvPayee = null;
    target.mTvAmount = null;
    target.mTvDate = null;
    target.mViewLine = null;
    target.mTvBuyer = null;
    target.mTvPrint = null;
    target.mCvWechatInvoice = null;
  }
}
