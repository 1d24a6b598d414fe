/*
 * Binds the four view fields SmsCodeFragment needs (phone entry, code entry, the send-SMS text and
 * the clear-code icon) and releases them on unbind; each lookup fails if its id is missing or the
 * view has another type.
 */
package com.quavovik.electronic.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovik.electronic.R;

public class SmsCodeFragment_ViewBinding implements Unbinder {
  private SmsCodeFragment target;

  public SmsCodeFragment_ViewBinding(SmsCodeFragment target, View source) {
    this.target = target;

    target.etRegisterPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etRegisterPhoneNumber'", EditText.class);
    target.etRegisterVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etRegisterVerificationCode'", EditText.class);
    target.tvRegisterSendSms = Utils.findRequiredViewAsType(source, R.id.tv_send_sms, "field 'tvRegisterSendSms'", TextView.class);
    target.ivRegisterClearVerificationCode = Utils.findRequiredViewAsType(source, R.id.iv_clear_verification_code, "field 'ivRegisterClearVerificationCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    SmsCodeFragment target = this.target;
    // Throws on a repeated unbind, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRegisterPhoneNumber = null;
    target.etRegisterVerificationCode = null;
    target.tvRegisterSendSms = null;
    target.ivRegisterClearVerificationCode = null;
  }
}
