/*
 * Holds typed references to the views of layout_get_sms_code: ten children (two
 * CustomInputEditText inputs, two ImageViews, four plain Views and two FontTextViews) under a
 * ConstraintLayout root. inflate creates the root and passes it to bind. bind fetches the children
 * one at a time in declaration order and builds the object only when none is missing. The first id
 * that cannot be found stops the process and is thrown as a NullPointerException carrying its
 * resource name, so a returned binding always has every field set.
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

public final class LayoutGetSmsCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View diverPhoneNumber;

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
  public final FontTextView tvAreaCode;

  @NonNull
  public final FontTextView tvSendSms;

  private LayoutGetSmsCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View diverPhoneNumber, @NonNull View diverVerificationCode,
      @NonNull CustomInputEditText etPhoneNumber, @NonNull CustomInputEditText etVerificationCode,
      @NonNull ImageView ivClearPhone, @NonNull ImageView ivClearVerificationCode,
      @NonNull View linePhoneNumber, @NonNull View lineVerificationCode,
      @NonNull FontTextView tvAreaCode, @NonNull FontTextView tvSendSms) {
    this.rootView = rootView;
    this.diverPhoneNumber = diverPhoneNumber;
    this.diverVerificationCode = diverVerificationCode;
    this.etPhoneNumber = etPhoneNumber;
    this.etVerificationCode = etVerificationCode;
    this.ivClearPhone = ivClearPhone;
    this.ivClearVerificationCode = ivClearVerificationCode;
    this.linePhoneNumber = linePhoneNumber;
    this.lineVerificationCode = lineVerificationCode;
    this.tvAreaCode = tvAreaCode;
    this.tvSendSms = tvSendSms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGetSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no container and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGetSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded to the inflater. The view is added manually
    // afterwards, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_get_sms_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Children are looked up on the returned root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static LayoutGetSmsCodeBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so the code after the block knows which view was
    // missing.
    int id;
    // A break here jumps past the return to the exception that follows the block.
    missingId: {
      id = R.id.diver_phone_number;
      View diverPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (diverPhoneNumber == null) {
        break missingId;
      }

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

      // tvAreaCode is looked up after the line views and before tvSendSms. If both text views are
      // absent, the error names tv_area_code because it is checked first.
      id = R.id.tv_area_code;
      FontTextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tv_send_sms;
      FontTextView tvSendSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSendSms == null) {
        break missingId;
      }

      // Runs only after all ten checks have passed. The root is cast, not looked up, so a wrong
      // root class surfaces as ClassCastException.
      return new LayoutGetSmsCodeBinding((ConstraintLayout) rootView, diverPhoneNumber,
          diverVerificationCode, etPhoneNumber, etVerificationCode, ivClearPhone,
          ivClearVerificationCode, linePhoneNumber, lineVerificationCode, tvAreaCode, tvSendSms);
    }
    // getResourceName gives the full package:type/name form of the id, which is more readable in
    // the message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
