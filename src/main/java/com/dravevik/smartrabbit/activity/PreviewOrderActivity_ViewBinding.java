/*
 * Binds the order preview screen's text views to the activity's fields and sends clicks on the
 * payment view to onViewClicked. unbind undoes the binding. The constructor looks up each view by
 * id in source, so a missing view fails at bind time with a message that names the field. Each
 * binding can be unbound once; a second unbind call throws.
 */
package com.dravevik.smartrabbit.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevik.smartrabbit.R;

public class PreviewOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PreviewOrderActivity target;

    /**
     * Kept only so unbind can take the click listener off the same view it was set on.
     */
    private View paymentView;

    public PreviewOrderActivity_ViewBinding(PreviewOrderActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
        target.mTvCheckPrice = Utils.findRequiredViewAsType(source, R.id.tv_check_price, "field 'mTvCheckPrice'", TextView.class);
        target.mTvInvoiceCount = Utils.findRequiredViewAsType(source, R.id.tv_invoice_count, "field 'mTvInvoiceCount'", TextView.class);
        target.mTvTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_total_fee, "field 'mTvTotalFee'", TextView.class);
        target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
        // One lookup serves both the field and the click handler, so the failure message names
        // both uses.
        View view = Utils.findRequiredView(source, R.id.tv_payment, "field 'mTvPayment' and method 'onViewClicked'");
        target.mTvPayment = Utils.castView(view, R.id.tv_payment, "field 'mTvPayment'", TextView.class);
        paymentView = view;
       // The listener filters out rapid repeat clicks before it calls doClick, so a quick double
       // tap reaches onViewClicked once.
       view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PreviewOrderActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes any later unbind call hit the check above.
        this.target = null;

        target.mTvOrderNo = null;
        target.mTvCheckPrice = null;
        target.mTvInvoiceCount = null;
        target.mTvTotalFee = null;
        target.mTvCreateTime = null;
        target.mTvPayment = null;

        // Removing the listener stops the view from calling back into an activity whose fields are
        // now null.
        paymentView.setOnClickListener(null);
        paymentView = null;

        // The parent clears its own bindings last, after this class's fields are gone.
        super.unbind();
    }
}
