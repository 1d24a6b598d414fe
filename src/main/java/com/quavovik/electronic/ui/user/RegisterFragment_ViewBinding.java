/*
 * Holds the view lookups for a RegisterFragment: the constructor finds ten views in the given root
 * view by id and writes each into the matching fragment field, and unbind later clears those same
 * fields. The constructor must run after the layout is inflated, since every lookup is required.
 */
package com.quavovik.electronic.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovik.electronic.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  public RegisterFragment_ViewBinding(RegisterFragment target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is absent from the source view or the view
    // is not of the stated class, so a layout change that drops or retypes one of these views
    // fails here at bind time.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvTitle'", TextView.class);
    target.txtSubTile = Utils.findRequiredViewAsType(source, R.id.text_common_content, "field 'txtSubTile'", TextView.class);
    target.tietUserName = Utils.findRequiredViewAsType(source, R.id.tiet_username, "field 'tietUserName'", EditText.class);
    target.tietEmail = Utils.findRequiredViewAsType(source, R.id.tiet_email, "field 'tietEmail'", EditText.class);
    target.tietPassword1 = Utils.findRequiredViewAsType(source, R.id.tiet_password_1, "field 'tietPassword1'", EditText.class);
    target.ivHidePassword1 = Utils.findRequiredViewAsType(source, R.id.iv_register_hide_password1, "field 'ivHidePassword1'", ImageView.class);
    target.tietPassword2 = Utils.findRequiredViewAsType(source, R.id.tiet_password_2, "field 'tietPassword2'", EditText.class);
    target.ivHidePassword2 = Utils.findRequiredViewAsType(source, R.id.iv_register_hide_password2, "field 'ivHidePassword2'", ImageView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    RegisterFragment target = this.target;
    // Calling unbind a second time throws, because the first call nulls the stored target before
    // clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.txtSubTile = null;
    target.tietUserName = null;
    target.tietEmail = null;
    target.tietPassword1 = null;
    target.ivHidePassword1 = null;
    target.tietPassword2 = null;
    target.ivHidePassword2 = null;
    target.btnLogin = null;
  }
}
