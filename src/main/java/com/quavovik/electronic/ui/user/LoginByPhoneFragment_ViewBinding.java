/*
 * Binds LoginByPhoneFragment's own view fields on top of those SmsCodeFragment_ViewBinding binds.
 * The parent constructor runs first, then each id is looked up in the same source view, and a
 * missing or mistyped view throws. unbind clears this class's fields and then calls the parent's
 * unbind, so one call releases both levels, and a second call throws because target is already
 * null.
 */
package com.quavovik.electronic.ui.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.internal.Utils;

import com.quavovik.electronic.R;

public class LoginByPhoneFragment_ViewBinding extends SmsCodeFragment_ViewBinding {
  private LoginByPhoneFragment target;

  public LoginByPhoneFragment_ViewBinding(LoginByPhoneFragment target, View source) {
    // The parent binds its fields before the subclass fields, matching the order of the class
    // hierarchy.
    super(target, source);

    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvTitle'", TextView.class);
    target.txtSubTile = Utils.findRequiredViewAsType(source, R.id.text_common_content, "field 'txtSubTile'", TextView.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_check, "field 'btnLogin'", AppCompatButton.class);
    target.tvLoginByPwd = Utils.findRequiredViewAsType(source, R.id.tv_login_by_password, "field 'tvLoginByPwd'", TextView.class);
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btnRegister'", AppCompatButton.class);
    target.tvAgreeTips = Utils.findRequiredViewAsType(source, R.id.tv_agree_tips, "field 'tvAgreeTips'", TextView.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
  }

  @Override
  public void unbind() {
    LoginByPhoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call fail at the null check above.
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.txtSubTile = null;
    target.etPhoneNumber = null;
    target.etVerificationCode = null;
    target.btnLogin = null;
    target.tvLoginByPwd = null;
    target.btnRegister = null;
    target.tvAgreeTips = null;
    target.cbAgree = null;

    // The parent clears its own fields and holds its own target reference, so this call must stay
    // after the subclass fields are cleared.
    super.unbind();
  }
}
