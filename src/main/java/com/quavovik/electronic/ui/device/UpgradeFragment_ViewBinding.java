/*
 * Looks up five views in an UpgradeFragment's layout and stores them in its fields, then nulls
 * those fields on unbind, which may run only once after construction.
 */
package com.quavovik.electronic.ui.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovik.electronic.R;

public class UpgradeFragment_ViewBinding implements Unbinder {
  private UpgradeFragment target;

  /**
   * Each lookup throws if the id is missing from source or the view is not the given class; the
   * quoted text names the field in that error.
   */
  public UpgradeFragment_ViewBinding(UpgradeFragment target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvTitle'", TextView.class);
    target.tvUpgradeDevVersion = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_dev_version, "field 'tvUpgradeDevVersion'", TextView.class);
    target.tvUpgradeDevAddress = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_dev_address, "field 'tvUpgradeDevAddress'", TextView.class);
    target.tvUpgradeBtn = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_btn, "field 'tvUpgradeBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    UpgradeFragment target = this.target;
    // A second unbind finds target already null and throws, so bindings clear exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first stops this binding from holding the fragment.
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvUpgradeDevVersion = null;
    target.tvUpgradeDevAddress = null;
    target.tvUpgradeBtn = null;
  }
}
