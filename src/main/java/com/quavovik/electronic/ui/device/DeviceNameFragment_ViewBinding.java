/*
 * Butter Knife binder for DeviceNameFragment. The constructor finds five views by id under the
 * given root and stores them in the fragment's fields. unbind sets the same fields back to null,
 * so the fragment keeps no views once they are released.
 */
package com.quavovik.electronic.ui.device;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovik.electronic.R;

public class DeviceNameFragment_ViewBinding implements Unbinder {
  private DeviceNameFragment target;

  public DeviceNameFragment_ViewBinding(DeviceNameFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvTitle'", TextView.class);
    target.txtSubTile = Utils.findRequiredViewAsType(source, R.id.text_common_content, "field 'txtSubTile'", TextView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.tietNickname = Utils.findRequiredViewAsType(source, R.id.tiet_nickname, "field 'tietNickname'", EditText.class);
  }

  @Override
  public void unbind() {
    DeviceNameFragment target = this.target;
    // target is cleared next, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.txtSubTile = null;
    target.btnSave = null;
    target.tietNickname = null;
  }
}
