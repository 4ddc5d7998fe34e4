/*
 * Butter Knife binder for an album row. The constructor finds the four row views by id and stores
 * them in the holder's fields, and unbind sets them back to null. Only the first unbind succeeds,
 * because it also drops the target reference.
 */
package com.dravevik.smartrabbit.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dravevik.smartrabbit.R;

public class AlbumAdapter$ViewHolder_ViewBinding implements Unbinder
{
    private AlbumAdapter.ViewHolder target;

    public AlbumAdapter$ViewHolder_ViewBinding(final AlbumAdapter.ViewHolder target, final View view) {
        this.target = target;
        // Each lookup is required: findRequiredViewAsType throws if the id is missing from the row
        // layout or the view is of another type, naming the field in the message.
        target.ll_contain = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.ll_contain, "field 'll_contain'", LinearLayout.class);
        target.iv_album = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.album_iv, "field 'iv_album'", ImageView.class);
        target.tv_name = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.album_name_tv, "field 'tv_name'", TextView.class);
        target.tv_count = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.album_count_tv, "field 'tv_count'", TextView.class);
    }

    @Override
    public void unbind() {
        final AlbumAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind hit the check above and throw, instead of
        // nulling fields a second time.
        this.target = null;
        target.ll_contain = null;
        target.iv_album = null;
        target.tv_name = null;
        target.tv_count = null;
    }
}
