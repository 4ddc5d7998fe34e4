/*
 * Binds the print history screen's RecyclerView to mRecyclerView and sets it back to null on
 * unbind. A second unbind call throws. If the recycler_view view is missing, the lookup fails with
 * a message that names the field.
 */
package com.dravevik.smartrabbit.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dravevik.smartrabbit.R;

public class PrintHistoryActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PrintHistoryActivity target;

    public PrintHistoryActivity_ViewBinding(PrintHistoryActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PrintHistoryActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;

        super.unbind();
    }
}
