/*
 * Binds ResetPasswordFragment's view fields from a root view and clears them again on unbind,
 * layered on SmsCodeFragment_ViewBinding. The constructor lets the base class bind its fields
 * first, then looks up each subclass field by id with findRequiredViewAsType, which fails when a
 * view is absent or has another type. unbind nulls the subclass fields and then hands off to the
 * base unbind.
 */
package com.quavovik.electronic.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.quavovik.electronic.R;

public class ResetPasswordFragment_ViewBinding extends SmsCodeFragment_ViewBinding {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private ResetPasswordFragment target;

  public ResetPasswordFragment_ViewBinding(ResetPasswordFragment target, View source) {
    super(target, source);

    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvTitle'", TextView.class);
    target.txtSubTile = Utils.findRequiredViewAsType(source, R.id.text_common_content, "field 'txtSubTile'", TextView.class);
    // et_verification_code and et_phone_number are the ids the base binding already used for
    // etRegisterVerificationCode and etRegisterPhoneNumber, so both field pairs end up referencing
    // the same views.
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.layoutSmsCode = Utils.findRequiredViewAsType(source, R.id.layout_sms_code, "field 'layoutSmsCode'", ConstraintLayout.class);
    target.clResetPassword = Utils.findRequiredViewAsType(source, R.id.cl_reset_password, "field 'clResetPassword'", ConstraintLayout.class);
    target.tietPassword1 = Utils.findRequiredViewAsType(source, R.id.tiet_password_1, "field 'tietPassword1'", EditText.class);
    target.tietPassword2 = Utils.findRequiredViewAsType(source, R.id.tiet_password_2, "field 'tietPassword2'", EditText.class);
    target.btnResetPasswordCheck = Utils.findRequiredViewAsType(source, R.id.btn_reset_password_check, "field 'btnResetPasswordCheck'", AppCompatButton.class);
    target.btnResetPasswordReset = Utils.findRequiredViewAsType(source, R.id.btn_reset_password_reset, "field 'btnResetPasswordReset'", AppCompatButton.class);
    target.tvErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'tvErrorTip'", TextView.class);
  }

  @Override
  public void unbind() {
    ResetPasswordFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.txtSubTile = null;
    target.etVerificationCode = null;
    target.etPhoneNumber = null;
    target.layoutSmsCode = null;
    target.clResetPassword = null;
    target.tietPassword1 = null;
    target.tietPassword2 = null;
    target.btnResetPasswordCheck = null;
    target.btnResetPasswordReset = null;
    target.tvErrorTip = null;

    // Called last so the base class clears its own fields and its own target reference.
    super.unbind();
  }
}
