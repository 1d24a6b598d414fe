/*
 * Binds the views of the reset-password-by-email layout resource to typed, non-null fields, so
 * callers reach them without repeated ID lookups. Callers either build the layout through one of
 * the two inflate methods, which both end in bind, or pass an already inflated root straight to
 * bind. bind finds every required child and wraps the two included sub-layouts in their own
 * binding classes. It then hands everything to the private constructor, so an instance exists only
 * when every view was found. getRoot returns the ConstraintLayout that all the fields sit under.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.CustomInputEditText;
import com.quavovik.electronic.widget.FontAppCompatButton;
import com.quavovik.electronic.widget.FontTextView;

public final class FragmentResetPasswordByEmailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root it is given to this type, so a layout whose top
   * element is not a ConstraintLayout fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontAppCompatButton btnResetPasswordCheck;

  @NonNull
  public final FontAppCompatButton btnResetPasswordReset;

  @NonNull
  public final ConstraintLayout clResetPassword;

  /**
   * Holds the binding of an included layout rather than a plain view; that binding's own fields
   * reach the views inside the sub-layout.
   */
  @NonNull
  public final LayoutGetEmailCodeBinding layoutEmailCode;

  @NonNull
  public final NavBarLayoutBinding loginNavBar;

  @NonNull
  public final CustomInputEditText tietPassword1;

  @NonNull
  public final CustomInputEditText tietPassword2;

  @NonNull
  public final TextInputLayout tilPassword1;

  @NonNull
  public final TextInputLayout tilPassword2;

  @NonNull
  public final FontTextView tvErrorTip;

  @NonNull
  public final FontTextView tvResetpasswordPassword1;

  @NonNull
  public final FontTextView tvResetpasswordPassword2;

  /**
   * Private, so only bind creates instances, and only after it has found every argument; the
   * constructor just stores the references.
   */
  private FragmentResetPasswordByEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontAppCompatButton btnResetPasswordCheck,
      @NonNull FontAppCompatButton btnResetPasswordReset,
      @NonNull ConstraintLayout clResetPassword, @NonNull LayoutGetEmailCodeBinding layoutEmailCode,
      @NonNull NavBarLayoutBinding loginNavBar, @NonNull CustomInputEditText tietPassword1,
      @NonNull CustomInputEditText tietPassword2, @NonNull TextInputLayout tilPassword1,
      @NonNull TextInputLayout tilPassword2, @NonNull FontTextView tvErrorTip,
      @NonNull FontTextView tvResetpasswordPassword1,
      @NonNull FontTextView tvResetpasswordPassword2) {
    this.rootView = rootView;
    this.btnResetPasswordCheck = btnResetPasswordCheck;
    this.btnResetPasswordReset = btnResetPasswordReset;
    this.clResetPassword = clResetPassword;
    this.layoutEmailCode = layoutEmailCode;
    this.loginNavBar = loginNavBar;
    this.tietPassword1 = tietPassword1;
    this.tietPassword2 = tietPassword2;
    this.tilPassword1 = tilPassword1;
    this.tilPassword2 = tilPassword2;
    this.tvErrorTip = tvErrorTip;
    this.tvResetpasswordPassword1 = tvResetpasswordPassword1;
    this.tvResetpasswordPassword2 = tvResetpasswordPassword2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordByEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordByEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so a given parent still supplies layout
    // params for the root while addView below does the attaching. If attachToParent is true and
    // parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_reset_password_by_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordByEmailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // id is set before each search, so when a break leaves the block it still names the view
      // that was not found.
      id = R.id.btn_reset_password_check;
      FontAppCompatButton btnResetPasswordCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPasswordCheck == null) {
        break missingId;
      }

      id = R.id.btn_reset_password_reset;
      FontAppCompatButton btnResetPasswordReset = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPasswordReset == null) {
        break missingId;
      }

      id = R.id.cl_reset_password;
      ConstraintLayout clResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (clResetPassword == null) {
        break missingId;
      }

      id = R.id.layout_email_code;
      // An included layout is fetched as a plain View and passed to its own binding's bind, which
      // checks that sub-layout's children and may throw for a view missing inside it before the
      // later views here are checked.
      View layoutEmailCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmailCode == null) {
        break missingId;
      }
      LayoutGetEmailCodeBinding binding_layoutEmailCode = LayoutGetEmailCodeBinding.bind(layoutEmailCode);

      id = R.id.login_nav_bar;
      View loginNavBar = ViewBindings.findChildViewById(rootView, id);
      if (loginNavBar == null) {
        break missingId;
      }
      NavBarLayoutBinding binding_loginNavBar = NavBarLayoutBinding.bind(loginNavBar);

      id = R.id.tiet_password_1;
      CustomInputEditText tietPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (tietPassword1 == null) {
        break missingId;
      }

      id = R.id.tiet_password_2;
      CustomInputEditText tietPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (tietPassword2 == null) {
        break missingId;
      }

      id = R.id.til_password_1;
      TextInputLayout tilPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword1 == null) {
        break missingId;
      }

      id = R.id.til_password_2;
      TextInputLayout tilPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword2 == null) {
        break missingId;
      }

      id = R.id.tv_error_tip;
      FontTextView tvErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTip == null) {
        break missingId;
      }

      id = R.id.tv_resetpassword_password_1;
      FontTextView tvResetpasswordPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (tvResetpasswordPassword1 == null) {
        break missingId;
      }

      id = R.id.tv_resetpassword_password_2;
      FontTextView tvResetpasswordPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (tvResetpasswordPassword2 == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new FragmentResetPasswordByEmailBinding((ConstraintLayout) rootView,
          btnResetPasswordCheck, btnResetPasswordReset, clResetPassword, binding_layoutEmailCode,
          binding_loginNavBar, tietPassword1, tietPassword2, tilPassword1, tilPassword2,
          tvErrorTip, tvResetpasswordPassword1, tvResetpasswordPassword2);
    }
    // Reached only through a break. For example, if only tv_error_tip is absent, the nine lookups
    // before it succeed, id is left at R.id.tv_error_tip, and the message ends with that ID's full
    // resource name in Android's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
