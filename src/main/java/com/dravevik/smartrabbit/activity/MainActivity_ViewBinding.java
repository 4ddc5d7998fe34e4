package com.dravevik.smartrabbit.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.dravevik.smartrabbit.R;
import com.dravevik.smartrabbit.weiget.TabItem;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  private View viewTabHome;
  private View viewTabDiscover;
  private View viewTabMe;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tab_home, "field 'mTabHome' and method 'onViewClicked'");
    target.mTabHome = Utils.castView(view, R.id.tab_home, "field 'mTabHome'", TabItem.class);
    viewTabHome = view;
    view.setOnClickListener(new MainTabHomeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tab_discover, "field 'mTabDiscover' and method 'onViewClicked'");
    target.mTabDiscover = Utils.castView(view, R.id.tab_discover, "field 'mTabDiscover'", TabItem.class);
    viewTabDiscover = view;
    view.setOnClickListener(new MainTabDiscoverClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tab_me, "field 'mTabMe' and method 'onViewClicked'");
    target.mTabMe = Utils.castView(view, R.id.tab_me, "field 'mTabMe'", TabItem.class);
    viewTabMe = view;
    view.setOnClickListener(new MainTabMeClickListener(this, target));
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabHome = null;
    target.mTabDiscover = null;
    target.mTabMe = null;

    viewTabHome.setOnClickListener(null);
    viewTabHome = null;
    viewTabDiscover.setOnClickListener(null);
    viewTabDiscover = null;
    viewTabMe.setOnClickListener(null);
    viewTabMe = null;

    super.unbind();
  }
}
