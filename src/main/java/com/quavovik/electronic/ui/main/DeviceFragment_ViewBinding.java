/*
 * Copies the three views of a DeviceFragment out of its inflated layout into the fragment's
 * fields, and clears them again on unbind.
 */
package com.quavovik.electronic.ui.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quavovik.electronic.R;

public class DeviceFragment_ViewBinding implements Unbinder {
  private DeviceFragment target;

  @UiThread
  public DeviceFragment_ViewBinding(DeviceFragment target, View source) {
    this.target = target;

    target.rvDeviceSettings = Utils.findRequiredViewAsType(source, R.id.rv_device_settings, "field 'rvDeviceSettings'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_device, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rvDeviceList = Utils.findRequiredViewAsType(source, R.id.vp_device_history, "field 'rvDeviceList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to the destroyed view tree.
    target.rvDeviceSettings = null;
    target.mRefreshLayout = null;
    target.rvDeviceList = null;
  }
}
