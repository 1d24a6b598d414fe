/*
 * Binds NickNameFragment's header views, the nickname field and the save button to views under its
 * root, and clears all five on unbind.
 */
package com.quavovik.electronic.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovik.electronic.R;

/**
 * Fills NickNameFragment's view fields from its root view and clears them on unbind.
 */
public class NickNameFragment_ViewBinding implements Unbinder {
  private NickNameFragment target;

  /**
   * Each lookup throws an exception naming the field if its id is missing or its view has another
   * class.
   */
  public NickNameFragment_ViewBinding(NickNameFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvTitle'", TextView.class);
    target.txtSubTile = Utils.findRequiredViewAsType(source, R.id.text_common_content, "field 'txtSubTile'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tietNickname = Utils.findRequiredViewAsType(source, R.id.tiet_nickname, "field 'tietNickname'", EditText.class);
    // Typed as Button, so any Button subclass in the layout also binds.
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
  }

  @Override
  public void unbind() {
    NickNameFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared fields let the views be collected and make later use fail with a null.
    target.tvTitle = null;
    target.txtSubTile = null;
    target.btnBack = null;
    target.tietNickname = null;
    target.btnSave = null;
  }
}
