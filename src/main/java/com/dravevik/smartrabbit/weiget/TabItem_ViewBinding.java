/*
 * Binds a tab item's views, ButterKnife-style. The constructor finds the label and count text
 * views in the source view by id and stores them in the target's fields. unbind releases them by
 * nulling those fields.
 */
package com.dravevik.smartrabbit.weiget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.smartrabbit.R;

public class TabItem_ViewBinding implements Unbinder {
  private TabItem target;

  public TabItem_ViewBinding(TabItem target, View source) {
    this.target = target;

    target.tabItemLabel = Utils.findRequiredViewAsType(source, R.id.tab_item_label, "field 'tabItemLabel'", TextView.class);
    target.tabItemMsgCount = Utils.findRequiredViewAsType(source, R.id.tab_item_count, "field 'tabItemMsgCount'", TextView.class);
  }

  @Override
  public void unbind() {
    TabItem target = this.target;
    // A second unbind throws, because the first call has already cleared the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabItemLabel = null;
    target.tabItemMsgCount = null;
  }
}
