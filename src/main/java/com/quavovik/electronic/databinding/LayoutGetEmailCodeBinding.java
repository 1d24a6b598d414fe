/*
 * Holds typed references to the views of layout_get_email_code: two CustomInputEditText inputs,
 * two ImageViews, three plain Views and one FontTextView, plus the ConstraintLayout root. Both
 * inflate overloads end in bind. bind looks up each child by id in a fixed order and reaches the
 * private constructor only once every lookup has succeeded, so no field is ever null. A failed
 * lookup ends the chain at once and is reported as a NullPointerException naming that id. The
 * object keeps no state beyond these final references.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.CustomInputEditText;
import com.quavovik.electronic.widget.FontTextView;

public final class LayoutGetEmailCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View diverVerificationCode;

  @NonNull
  public final CustomInputEditText etPhoneNumber;

  @NonNull
  public final CustomInputEditText etVerificationCode;

  @NonNull
  public final ImageView ivClearPhone;

  @NonNull
  public final ImageView ivClearVerificationCode;

  @NonNull
  public final View linePhoneNumber;

  @NonNull
  public final View lineVerificationCode;

  @NonNull
  public final FontTextView tvSendSms;

  private LayoutGetEmailCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View diverVerificationCode, @NonNull CustomInputEditText etPhoneNumber,
      @NonNull CustomInputEditText etVerificationCode, @NonNull ImageView ivClearPhone,
      @NonNull ImageView ivClearVerificationCode, @NonNull View linePhoneNumber,
      @NonNull View lineVerificationCode, @NonNull FontTextView tvSendSms) {
    this.rootView = rootView;
    this.diverVerificationCode = diverVerificationCode;
    this.etPhoneNumber = etPhoneNumber;
    this.etVerificationCode = etVerificationCode;
    this.ivClearPhone = ivClearPhone;
    this.ivClearVerificationCode = ivClearVerificationCode;
    this.linePhoneNumber = linePhoneNumber;
    this.lineVerificationCode = lineVerificationCode;
    this.tvSendSms = tvSendSms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGetEmailCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGetEmailCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_get_email_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach and uses the same root either way.
    return bind(root);
  }

  @NonNull
  public static LayoutGetEmailCodeBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it holds the first view that was not found.
    int id;
    // Labelled block: every break skips the constructor call and falls through to the throw after
    // the block.
    missingId: {
      id = R.id.diver_verification_code;
      View diverVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (diverVerificationCode == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      CustomInputEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      CustomInputEditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.iv_clear_phone;
      ImageView ivClearPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivClearPhone == null) {
        break missingId;
      }

      id = R.id.iv_clear_verification_code;
      ImageView ivClearVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (ivClearVerificationCode == null) {
        break missingId;
      }

      id = R.id.line_phone_number;
      View linePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (linePhoneNumber == null) {
        break missingId;
      }

      id = R.id.line_verification_code;
      View lineVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (lineVerificationCode == null) {
        break missingId;
      }

      id = R.id.tv_send_sms;
      FontTextView tvSendSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSendSms == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new LayoutGetEmailCodeBinding((ConstraintLayout) rootView, diverVerificationCode,
          etPhoneNumber, etVerificationCode, ivClearPhone, ivClearVerificationCode,
          linePhoneNumber, lineVerificationCode, tvSendSms);
    }
    // Turns the numeric id into its resource name for the message. For example, if et_phone_number
    // is absent, the earlier lookup passed, id still holds R.id.et_phone_number, and the message
    // ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
