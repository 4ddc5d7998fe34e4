/*
 * Fills PreviewActivity's pager and floating-button fields from the views with matching ids under
 * a root view, and clears them again on unbind.
 */
package com.dravevik.smartrabbit.activity;

import android.support.design.widget.FloatingActionButton;
import android.view.View;

import butterknife.internal.Utils;

import com.dravevik.smartrabbit.R;
import com.dravevik.smartrabbit.view.HackyViewPager;

public class PreviewActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PreviewActivity target;

    public PreviewActivity_ViewBinding(PreviewActivity target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType fails at once if the id is absent from the layout or the view has
        // another type, so a layout change shows up at bind time.
        target.mPreviewViewpager = Utils.findRequiredViewAsType(source, R.id.preview_viewpager, "field 'mPreviewViewpager'", HackyViewPager.class);
        target.mFloatingBtn = Utils.findRequiredViewAsType(source, R.id.fab_print, "field 'mFloatingBtn'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
        PreviewActivity target = this.target;
        // A binding can be cleared only once; nulling target first makes any second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPreviewViewpager = null;
        target.mFloatingBtn = null;

        // Base-class fields are released after this class's own fields.
        super.unbind();
    }
}
