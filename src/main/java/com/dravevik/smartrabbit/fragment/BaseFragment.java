/*
 * Abstract fragment base that registers itself with the default EventBus in onStart and
 * unregisters it in onStop, so events reach the fragment only while it is started.
 */
package com.dravevik.smartrabbit.fragment;

import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.View;

import com.dravevik.smartrabbit.entity.BaseEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A simple {@link Fragment} subclass.
 */
public abstract class BaseFragment extends Fragment {

  protected View rootView;
  protected ActionBar actionBar;
  protected EventBus eventBus;
  protected abstract void bindViews();
  protected abstract void setActionBarTitle();

  @Override
  public void onStart() {
    super.onStart();
    eventBus = EventBus.getDefault();
    eventBus.register(this);
  }

  @Override
  public void onStop() {
    super.onStop();
    eventBus.unregister(this);
  }

  /**
   * Sticky main-thread subscriber with an empty body here; subclasses override it, and registering
   * delivers the last sticky BaseEntity that was posted.
   */
  @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
  public void onEventMainThread(BaseEntity e) {

  }
}
