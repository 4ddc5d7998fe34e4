/*
 * Binds DeviceActivity's RecyclerView and makes the add-device text a click target. The
 * tv_add_device view is not stored in the activity, only in addDeviceView here, so unbind can
 * remove its listener after clearing the activity's field.
 */
package com.dravevik.smartrabbit.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dravevik.smartrabbit.R;

public class DeviceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DeviceActivity target;

  private View addDeviceView;

  public DeviceActivity_ViewBinding(DeviceActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // Looked up only to attach the click handler; binding fails if the layout lacks tv_add_device.
    view = Utils.findRequiredView(source, R.id.tv_add_device, "method 'onViewClicked'");
    addDeviceView = view;
    view.setOnClickListener(new AddDeviceClickListener(this, target));
  }

  @Override
  public void unbind() {
    DeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind throws at the check above.
    this.target = null;

    target.mRecyclerView = null;

    addDeviceView.setOnClickListener(null);
    addDeviceView = null;

    super.unbind();
  }
}
