/*
 * Holds the view lookups for a ResetPasswordByEmailFragment on top of its parent's bindings. The
 * constructor first lets the parent binding fill the inherited fields, then finds this fragment's
 * own twelve views by id and stores them. unbind clears those twelve fields and then hands over to
 * the parent's unbind. It keeps its own typed reference to the fragment alongside the parent's.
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

public class ResetPasswordByEmailFragment_ViewBinding extends EmailCodeFragment_ViewBinding {
  private ResetPasswordByEmailFragment target;

  public ResetPasswordByEmailFragment_ViewBinding(ResetPasswordByEmailFragment target,
      View source) {
    // The parent binding runs first, so the inherited fields such as the address field used by
    // handleSendSmsCodeClick are set before this class binds its own views.
    super(target, source);
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvTitle'", TextView.class);
    target.txtSubTile = Utils.findRequiredViewAsType(source, R.id.text_common_content, "field 'txtSubTile'", TextView.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.layoutEmailCode = Utils.findRequiredViewAsType(source, R.id.layout_email_code, "field 'layoutEmailCode'", ConstraintLayout.class);
    target.clResetPassword = Utils.findRequiredViewAsType(source, R.id.cl_reset_password, "field 'clResetPassword'", ConstraintLayout.class);
    target.tietPassword1 = Utils.findRequiredViewAsType(source, R.id.tiet_password_1, "field 'tietPassword1'", EditText.class);
    target.tietPassword2 = Utils.findRequiredViewAsType(source, R.id.tiet_password_2, "field 'tietPassword2'", EditText.class);
    target.btnResetPasswordCheck = Utils.findRequiredViewAsType(source, R.id.btn_reset_password_check, "field 'btnResetPasswordCheck'", AppCompatButton.class);
    target.btnResetPasswordReset = Utils.findRequiredViewAsType(source, R.id.btn_reset_password_reset, "field 'btnResetPasswordReset'", AppCompatButton.class);
    target.tvErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'tvErrorTip'", TextView.class);
  }

  @Override
  public void unbind() {
    ResetPasswordByEmailFragment target = this.target;
    // A second unbind throws here, before any field is touched, because the first call already set
    // the stored target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.txtSubTile = null;
    target.etVerificationCode = null;
    target.etPhoneNumber = null;
    target.layoutEmailCode = null;
    target.clResetPassword = null;
    target.tietPassword1 = null;
    target.tietPassword2 = null;
    target.btnResetPasswordCheck = null;
    target.btnResetPasswordReset = null;
    target.tvErrorTip = null;

    // The parent's fields are cleared last, after this class's own fields, through the parent
    // binding's own unbind.
    super.unbind();
  }
}
