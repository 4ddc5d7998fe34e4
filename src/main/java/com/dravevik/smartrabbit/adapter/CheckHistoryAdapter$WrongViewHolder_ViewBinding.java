/*
 * Fills the fields of CheckHistoryAdapter's holder for failed checks from its item view with
 * ButterKnife and nulls them on unbind. Several ids, such as the state icon, divider and card, are
 * the same ones the passed-check holder looks up, so both item layouts must define them.
 */
package com.dravevik.smartrabbit.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.smartrabbit.R;

public class CheckHistoryAdapter$WrongViewHolder_ViewBinding implements Unbinder {
  private CheckHistoryAdapter.WrongViewHolder target;

  public CheckHistoryAdapter$WrongViewHolder_ViewBinding(CheckHistoryAdapter.WrongViewHolder target,
      View source) {
    this.target = target;

    target.mIvState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'mIvState'", ImageView.class);
    target.mTvResultTitle = Utils.findRequiredViewAsType(source, R.id.tv_result_title, "field 'mTvResultTitle'", TextView.class);
    target.mTvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'mTvResult'", TextView.class);
    // Plain View lookup with no cast, since only the View type is needed.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mTvInvoiceCode = Utils.findRequiredViewAsType(source, R.id.tv_invoice_code, "field 'mTvInvoiceCode'", TextView.class);
    target.mTvInvoiceNo = Utils.findRequiredViewAsType(source, R.id.tv_invoice_no, "field 'mTvInvoiceNo'", TextView.class);
    target.mCvWechatInvoice = Utils.findRequiredViewAsType(source, R.id.cv_wechat_invoice, "field 'mCvWechatInvoice'", CardView.class);
  }

  @Override
  public void unbind() {
    CheckHistoryAdapter.WrongViewHolder target = this.target;
    // Throws on a second call because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvState = null;
    target.mTvResultTitle = null;
    target.mTvResult = null;
    target.mViewLine = null;
    target.mTvInvoiceCode = null;
    target.mTvInvoiceNo = null;
    target.mCvWechatInvoice = null;
  }
}
