/*
 * Connects LoginByPwdFragment's view fields to the views of its layout. The constructor looks each
 * one up by id under the given root and stores it; unbind clears the link and nulls every field it
 * set. The object is single-use, since a second unbind throws.
 */
package com.quavovik.electronic.ui.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import com.google.android.material.textfield.TextInputLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovik.electronic.R;

/**
 * Fills LoginByPwdFragment's view fields from its root view and clears them on unbind.
 */
public class LoginByPwdFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; null once unbind has run.
   */
  private LoginByPwdFragment target;

  /**
   * Each lookup uses findRequiredViewAsType, which throws an exception naming the quoted field
   * when the id is missing from the layout or the view is not of the stated class.
   */
  public LoginByPwdFragment_ViewBinding(LoginByPwdFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvTitle'", TextView.class);
    target.txtSubTile = Utils.findRequiredViewAsType(source, R.id.text_common_content, "field 'txtSubTile'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    // Username and password each bind two views, a TextInputLayout and an EditText, under separate
    // ids.
    target.tilUsername = Utils.findRequiredViewAsType(source, R.id.til_username, "field 'tilUsername'", TextInputLayout.class);
    target.tietUsername = Utils.findRequiredViewAsType(source, R.id.tiet_username, "field 'tietUsername'", EditText.class);
    target.tilPassword = Utils.findRequiredViewAsType(source, R.id.til_password, "field 'tilPassword'", TextInputLayout.class);
    target.tietPassword = Utils.findRequiredViewAsType(source, R.id.tiet_password, "field 'tietPassword'", EditText.class);
    target.tvForgotPassword = Utils.findRequiredViewAsType(source, R.id.tv_forgot_password, "field 'tvForgotPassword'", TextView.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    target.tvAgreeTips = Utils.findRequiredViewAsType(source, R.id.tv_agree_tips, "field 'tvAgreeTips'", TextView.class);
    // Both buttons are bound as AppCompatButton, so the layout must supply that class or a
    // subclass.
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", AppCompatButton.class);
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btnRegister'", AppCompatButton.class);
    target.tvLoginByCode = Utils.findRequiredViewAsType(source, R.id.tv_login_by_code, "field 'tvLoginByCode'", TextView.class);
    target.tvLoginByUserName = Utils.findRequiredViewAsType(source, R.id.tv_login_by_username, "field 'tvLoginByUserName'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginByPwdFragment target = this.target;
    // A second unbind throws instead of silently finding nothing to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be collected once the fragment no longer shows them; any
    // later use of them fails with a null.
    target.tvTitle = null;
    target.txtSubTile = null;
    target.btnBack = null;
    target.tilUsername = null;
    target.tietUsername = null;
    target.tilPassword = null;
    target.tietPassword = null;
    target.tvForgotPassword = null;
    target.cbAgree = null;
    target.tvAgreeTips = null;
    target.btnLogin = null;
    target.btnRegister = null;
    target.tvLoginByCode = null;
    target.tvLoginByUserName = null;
  }
}
