/*
 * Binds the fragment's five view fields to views found by ID in the inflated layout, and clears
 * them again on unbind. The constructor fails if a required view is missing or has the wrong type.
 */
package com.quavovik.electronic.ui.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovik.electronic.R;

public class HistoryRecordFragment_ViewBinding implements Unbinder {
  private HistoryRecordFragment target;

  public HistoryRecordFragment_ViewBinding(HistoryRecordFragment target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvTitle'", TextView.class);
    target.tvHistoryDeviceReconnect = Utils.findRequiredViewAsType(source, R.id.tv_history_device_reconnect, "field 'tvHistoryDeviceReconnect'", TextView.class);
    target.tvHistoryDeviceDelete = Utils.findRequiredViewAsType(source, R.id.tv_history_device_delete, "field 'tvHistoryDeviceDelete'", TextView.class);
    target.tvHistoryDeviceBack = Utils.findRequiredViewAsType(source, R.id.tv_history_device_back, "field 'tvHistoryDeviceBack'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryRecordFragment target = this.target;
    // unbind may run only once; a second call throws instead of nulling the fields of a fragment
    // that is no longer tracked.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, which is what makes a second
    // call hit the check above.
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvHistoryDeviceReconnect = null;
    target.tvHistoryDeviceDelete = null;
    target.tvHistoryDeviceBack = null;
  }
}
