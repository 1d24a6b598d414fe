/*
 * Binds four views of an EmailCodeFragment's layout to its fields and clears them again. The
 * constructor looks up each view by id under the given root view. ButterKnife's
 * findRequiredViewAsType throws if a view is missing or has the wrong type. unbind nulls the same
 * four fields and can run only once for each binding.
 */
package com.quavovik.electronic.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovik.electronic.R;

public class EmailCodeFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until the first unbind, which sets it to null.
   */
  private EmailCodeFragment target;

  @UiThread
  public EmailCodeFragment_ViewBinding(EmailCodeFragment target, View source) {
    this.target = target;

    target.etRegisterPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etRegisterPhoneNumber'", EditText.class);
    target.etRegisterVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etRegisterVerificationCode'", EditText.class);
    target.tvRegisterSendSms = Utils.findRequiredViewAsType(source, R.id.tv_send_sms, "field 'tvRegisterSendSms'", TextView.class);
    target.ivRegisterClearVerificationCode = Utils.findRequiredViewAsType(source, R.id.iv_clear_verification_code, "field 'ivRegisterClearVerificationCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmailCodeFragment target = this.target;
    // A second unbind finds target already null, because the first call nulled it on the next
    // line, so it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRegisterPhoneNumber = null;
    target.etRegisterVerificationCode = null;
    target.tvRegisterSendSms = null;
    target.ivRegisterClearVerificationCode = null;
  }
}
