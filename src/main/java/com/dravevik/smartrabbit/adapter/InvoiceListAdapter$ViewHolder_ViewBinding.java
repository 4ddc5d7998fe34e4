/*
 * Binder for an invoice row. The constructor finds the five text views by id in the row view and
 * assigns them to the holder, and unbind sets them back to null. Only the first unbind succeeds,
 * because the target reference is dropped so that a repeat call throws.
 */
package com.dravevik.smartrabbit.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dravevik.smartrabbit.R;

public class InvoiceListAdapter$ViewHolder_ViewBinding implements Unbinder
{
    private InvoiceListAdapter.ViewHolder target;

    public InvoiceListAdapter$ViewHolder_ViewBinding(final InvoiceListAdapter.ViewHolder target, final View view) {
        this.target = target;
        // Each lookup throws if its id is missing from the row layout or is not a TextView, with
        // the field name in the message.
        target.mTvMoney = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        target.mTvDate = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mTvPayee = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_payee, "field 'mTvPayee'", TextView.class);
        target.mTvTitle = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvDetail = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
    }

    @Override
    public void unbind() {
        final InvoiceListAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTvMoney = null;
        target.mTvDate = null;
        target.mTvPayee = null;
        target.mTvTitle = null;
        target.mTvDetail = null;
    }
}
