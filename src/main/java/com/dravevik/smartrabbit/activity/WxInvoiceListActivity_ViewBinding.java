/*
 * Binds WxInvoiceListActivity's recycler view and its commit and cancel buttons, and undoes both
 * on unbind. The button views are kept in fields so that unbind can remove their click listeners
 * later.
 */
package com.dravevik.smartrabbit.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dravevik.smartrabbit.R;

public class WxInvoiceListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WxInvoiceListActivity target;

    private View commitView;
    private View cancelView;

    public WxInvoiceListActivity_ViewBinding(final WxInvoiceListActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);

        commitView = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
        commitView.setOnClickListener(new WxInvoiceCommitClickListener(this, target));

        cancelView = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        cancelView.setOnClickListener(new WxInvoiceCancelClickListener(this, target));
    }

    @Override
    public void unbind() {
        WxInvoiceListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled first, so a repeated unbind throws above. The listeners are removed
        // before the view references are dropped, and the base binding is cleared last.
        this.target = null;

        target.mRecyclerView = null;

        commitView.setOnClickListener(null);
        commitView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;

        super.unbind();
    }
}
