/*
 * Binds MeFragment's views by id. The five CommonItem rows and the header are found, stored into
 * the fragment's fields and given debounced click listeners that call onViewClicked, while the two
 * TextViews are only looked up. Each clickable view is also kept privately so that unbind can
 * remove its listener. unbind clears the fields and listeners and may run only once.
 */
package com.dravevik.smartrabbit.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.smartrabbit.R;
import com.dravevik.smartrabbit.view.CommonItem;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the check at the start of unbind relies on this.
   */
  private MeFragment target;

  private View viewItem1;

  private View viewItem2;

  private View viewItem3;

  private View viewItem4;

  private View viewItem5;

  private View viewRvHead;

  /**
   * Every id must exist in source with the expected type, or the Utils lookups throw with the
   * quoted description.
   */
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_1, "field 'mItem1' and method 'onViewClicked'");
    target.mItem1 = Utils.castView(view, R.id.item_1, "field 'mItem1'", CommonItem.class);
    viewItem1 = view;
    view.setOnClickListener(new MeItem1ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.item_2, "field 'mItem2' and method 'onViewClicked'");
    target.mItem2 = Utils.castView(view, R.id.item_2, "field 'mItem2'", CommonItem.class);
    viewItem2 = view;
    view.setOnClickListener(new MeItem2ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.item_3, "field 'mItem3' and method 'onViewClicked'");
    target.mItem3 = Utils.castView(view, R.id.item_3, "field 'mItem3'", CommonItem.class);
    viewItem3 = view;
    view.setOnClickListener(new MeItem3ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.item_4, "field 'mItem4' and method 'onViewClicked'");
    target.mItem4 = Utils.castView(view, R.id.item_4, "field 'mItem4'", CommonItem.class);
    viewItem4 = view;
    view.setOnClickListener(new MeItem4ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.item_5, "field 'mItem5' and method 'onViewClicked'");
    target.mItem5 = Utils.castView(view, R.id.item_5, "field 'mItem5'", CommonItem.class);
    viewItem5 = view;
    view.setOnClickListener(new MeItem5ClickListener(this, target));
    // The name and phone TextViews take no clicks, so each is bound with one typed lookup and has
    // no private field to clear.
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'mTvPhoneNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_head, "field 'mRvHeader' and method 'onViewClicked'");
    target.mRvHeader = Utils.castView(view, R.id.rv_head, "field 'mRvHeader'", RelativeLayout.class);
    viewRvHead = view;
    // The header's listener is attached even though MeFragment later turns off its clickability
    // for logged-in users.
    view.setOnClickListener(new MeRvHeadClickListener(this, target));
  }

  @Override
  public void unbind() {
    MeFragment target = this.target;
    // Throws on a repeat unbind before touching the view fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItem1 = null;
    target.mItem2 = null;
    target.mItem3 = null;
    target.mItem4 = null;
    target.mItem5 = null;
    target.mTvUserName = null;
    target.mTvPhoneNumber = null;
    target.mRvHeader = null;

    // Detaching the listeners drops each listener's references to this binding and to the
    // fragment.
    viewItem1.setOnClickListener(null);
    viewItem1 = null;
    viewItem2.setOnClickListener(null);
    viewItem2 = null;
    viewItem3.setOnClickListener(null);
    viewItem3 = null;
    viewItem4.setOnClickListener(null);
    viewItem4 = null;
    viewItem5.setOnClickListener(null);
    viewItem5 = null;
    viewRvHead.setOnClickListener(null);
    viewRvHead = null;
  }
}
