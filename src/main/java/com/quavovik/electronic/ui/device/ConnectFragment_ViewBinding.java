/*
 * Copies the seven pairing screen views, found by id in the inflated layout, into
 * ConnectFragment's bound fields, and nulls them again on unbind. The fragment's init reads the
 * animation image and the status views, so this constructor has to run before it.
 */
package com.quavovik.electronic.ui.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovik.electronic.R;

public class ConnectFragment_ViewBinding implements Unbinder {
  private ConnectFragment target;

  public ConnectFragment_ViewBinding(ConnectFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, naming the field in the
    // message.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.txtTile = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'txtTile'", TextView.class);
    target.tvConnectDeviceMsg = Utils.findRequiredViewAsType(source, R.id.tv_connect_device_msg, "field 'tvConnectDeviceMsg'", TextView.class);
    target.ivAnimSearching = Utils.findRequiredViewAsType(source, R.id.iv_scaning_anim, "field 'ivAnimSearching'", ImageView.class);
    target.tvConnectStatus = Utils.findRequiredViewAsType(source, R.id.tv_connect_status, "field 'tvConnectStatus'", TextView.class);
    target.tvConnectDesc = Utils.findRequiredViewAsType(source, R.id.tv_connect_desc, "field 'tvConnectDesc'", TextView.class);
    target.ivConnectImg = Utils.findRequiredViewAsType(source, R.id.iv_connect_img, "field 'ivConnectImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ConnectFragment target = this.target;
    // unbind works only once; a repeat call throws since target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.txtTile = null;
    target.tvConnectDeviceMsg = null;
    target.ivAnimSearching = null;
    target.tvConnectStatus = null;
    target.tvConnectDesc = null;
    target.ivConnectImg = null;
  }
}
