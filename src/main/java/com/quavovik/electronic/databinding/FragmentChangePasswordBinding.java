/*
 * Binds the change-password screen layout to typed view references. The inflate methods build the
 * view tree from R.layout.fragment_change_password and hand its root to bind. bind looks up
 * fourteen required children by id in a fixed order and passes them to the private constructor,
 * which stores them in public final fields. The nav bar is kept as a nested NavBarLayoutBinding
 * rather than a plain view. If any required view cannot be found, bind throws instead of returning
 * a partly filled object.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.CustomInputEditText;
import com.quavovik.electronic.widget.FontTextView;

/**
 * Holds one field per required view. The constructor is private, so instances come only from bind,
 * which means every field is non-null once an instance is returned.
 */
public final class FragmentChangePasswordBinding implements ViewBinding {
  /**
   * Layout root, kept private and exposed through getRoot. It is the same object bind received,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * Nested binding for the included nav bar layout, so its children are reached through
   * layoutNavbar instead of by separate lookups here.
   */
  @NonNull
  public final NavBarLayoutBinding layoutNavbar;

  @NonNull
  public final LinearLayout llNewPassword;

  @NonNull
  public final CustomInputEditText tietPasswordNew;

  @NonNull
  public final CustomInputEditText tietPasswordNewReconfirm;

  @NonNull
  public final CustomInputEditText tietPasswordOld;

  @NonNull
  public final TextInputLayout tilPasswordNew;

  @NonNull
  public final TextInputLayout tilPasswordNewReconfirm;

  @NonNull
  public final TextInputLayout tilPasswordOld;

  @NonNull
  public final FontTextView tvError;

  @NonNull
  public final FontTextView tvForgetPassword;

  @NonNull
  public final FontTextView tvNewPasswordRule;

  @NonNull
  public final FontTextView tvNewPasswordTip;

  @NonNull
  public final FontTextView tvOldPasswordTip;

  private FragmentChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull NavBarLayoutBinding layoutNavbar,
      @NonNull LinearLayout llNewPassword, @NonNull CustomInputEditText tietPasswordNew,
      @NonNull CustomInputEditText tietPasswordNewReconfirm,
      @NonNull CustomInputEditText tietPasswordOld, @NonNull TextInputLayout tilPasswordNew,
      @NonNull TextInputLayout tilPasswordNewReconfirm, @NonNull TextInputLayout tilPasswordOld,
      @NonNull FontTextView tvError, @NonNull FontTextView tvForgetPassword,
      @NonNull FontTextView tvNewPasswordRule, @NonNull FontTextView tvNewPasswordTip,
      @NonNull FontTextView tvOldPasswordTip) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.layoutNavbar = layoutNavbar;
    this.llNewPassword = llNewPassword;
    this.tietPasswordNew = tietPasswordNew;
    this.tietPasswordNewReconfirm = tietPasswordNewReconfirm;
    this.tietPasswordOld = tietPasswordOld;
    this.tilPasswordNew = tilPasswordNew;
    this.tilPasswordNewReconfirm = tilPasswordNewReconfirm;
    this.tilPasswordOld = tilPasswordOld;
    this.tvError = tvError;
    this.tvForgetPassword = tvForgetPassword;
    this.tvNewPasswordRule = tvNewPasswordRule;
    this.tvNewPasswordTip = tvNewPasswordTip;
    this.tvOldPasswordTip = tvOldPasswordTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container, and the caller
    // has to attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // while still returning the layout's own root, not parent. The root is then added by hand, so
    // bind always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails and the block is left, id still names
    // the view that was missing.
    int id;
    // The labeled block gives a single failure exit: any break skips the constructor call and
    // falls through to the exception below.
    missingId: {
      id = R.id.btn_confirm;
      // findChildViewById searches under rootView and returns null when no view carries this id.
      // The order of these lookups decides which missing view is reported when several are absent.
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.layout_navbar;
      View layoutNavbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutNavbar == null) {
        break missingId;
      }
      // The included nav bar view is turned into its own binding as soon as it is found, before
      // the next lookup runs.
      NavBarLayoutBinding binding_layoutNavbar = NavBarLayoutBinding.bind(layoutNavbar);

      id = R.id.ll_new_password;
      LinearLayout llNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (llNewPassword == null) {
        break missingId;
      }

      id = R.id.tiet_password_new;
      CustomInputEditText tietPasswordNew = ViewBindings.findChildViewById(rootView, id);
      if (tietPasswordNew == null) {
        break missingId;
      }

      id = R.id.tiet_password_new_reconfirm;
      CustomInputEditText tietPasswordNewReconfirm = ViewBindings.findChildViewById(rootView, id);
      if (tietPasswordNewReconfirm == null) {
        break missingId;
      }

      id = R.id.tiet_password_old;
      CustomInputEditText tietPasswordOld = ViewBindings.findChildViewById(rootView, id);
      if (tietPasswordOld == null) {
        break missingId;
      }

      id = R.id.til_password_new;
      TextInputLayout tilPasswordNew = ViewBindings.findChildViewById(rootView, id);
      if (tilPasswordNew == null) {
        break missingId;
      }

      id = R.id.til_password_new_reconfirm;
      TextInputLayout tilPasswordNewReconfirm = ViewBindings.findChildViewById(rootView, id);
      if (tilPasswordNewReconfirm == null) {
        break missingId;
      }

      id = R.id.til_password_old;
      TextInputLayout tilPasswordOld = ViewBindings.findChildViewById(rootView, id);
      if (tilPasswordOld == null) {
        break missingId;
      }

      id = R.id.tv_error;
      FontTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      FontTextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_new_password_rule;
      FontTextView tvNewPasswordRule = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPasswordRule == null) {
        break missingId;
      }

      id = R.id.tv_new_password_tip;
      FontTextView tvNewPasswordTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPasswordTip == null) {
        break missingId;
      }

      id = R.id.tv_old_password_tip;
      FontTextView tvOldPasswordTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPasswordTip == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentChangePasswordBinding((ConstraintLayout) rootView, btnConfirm,
          binding_layoutNavbar, llNewPassword, tietPasswordNew, tietPasswordNewReconfirm,
          tietPasswordOld, tilPasswordNew, tilPasswordNewReconfirm, tilPasswordOld, tvError,
          tvForgetPassword, tvNewPasswordRule, tvNewPasswordTip, tvOldPasswordTip);
    }
    // Example: if tv_error is absent, the first nine lookups pass, id holds R.id.tv_error, and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here signals a layout that lacks a required view, not a null
    // argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
