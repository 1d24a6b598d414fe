/*
 * Binds fragment_login_by_pwd, the password login screen. It has username and password fields in
 * TextInputLayout wrappers, login and register buttons, an agreement checkbox, tabs for switching
 * login mode, a forgot-password text and an included nav bar. inflate always hands the new root to
 * bind, which looks up fifteen child views by id in a fixed order, uses the root itself for
 * clLogin, and throws a NullPointerException naming the first missing id. The binding only stores
 * these references and sets no listeners or text.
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

import com.google.android.material.textfield.TextInputLayout;
import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.CustomCheckBox;
import com.quavovik.electronic.widget.CustomInputEditText;
import com.quavovik.electronic.widget.FontAppCompatButton;
import com.quavovik.electronic.widget.FontTextView;

public final class FragmentLoginByPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontAppCompatButton btnLogin;

  @NonNull
  public final FontAppCompatButton btnRegister;

  @NonNull
  public final CustomCheckBox cbAgree;

  /**
   * Refers to the same ConstraintLayout as rootView; bind takes it from the root rather than
   * looking it up.
   */
  @NonNull
  public final ConstraintLayout clLogin;

  @NonNull
  public final ImageView ivCheckedIcon;

  @NonNull
  public final ConstraintLayout llTabs;

  @NonNull
  public final NavBarLayoutBinding loginNavBar;

  @NonNull
  public final FontTextView loginTips;

  /**
   * The password edit text and its TextInputLayout are separate fields, each found by its own id;
   * bind does not check that one lies inside the other.
   */
  @NonNull
  public final CustomInputEditText tietPassword;

  @NonNull
  public final CustomInputEditText tietUsername;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout tilUsername;

  @NonNull
  public final FontTextView tvAgreeTips;

  @NonNull
  public final FontTextView tvForgotPassword;

  @NonNull
  public final FontTextView tvLoginByCode;

  @NonNull
  public final FontTextView tvLoginByUsername;

  /**
   * Takes seventeen parameters in a fixed order, and bind must pass them in exactly this order.
   * Several parameters share a type, so a swap would still compile.
   */
  private FragmentLoginByPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontAppCompatButton btnLogin, @NonNull FontAppCompatButton btnRegister,
      @NonNull CustomCheckBox cbAgree, @NonNull ConstraintLayout clLogin,
      @NonNull ImageView ivCheckedIcon, @NonNull ConstraintLayout llTabs,
      @NonNull NavBarLayoutBinding loginNavBar, @NonNull FontTextView loginTips,
      @NonNull CustomInputEditText tietPassword, @NonNull CustomInputEditText tietUsername,
      @NonNull TextInputLayout tilPassword, @NonNull TextInputLayout tilUsername,
      @NonNull FontTextView tvAgreeTips, @NonNull FontTextView tvForgotPassword,
      @NonNull FontTextView tvLoginByCode, @NonNull FontTextView tvLoginByUsername) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.cbAgree = cbAgree;
    this.clLogin = clLogin;
    this.ivCheckedIcon = ivCheckedIcon;
    this.llTabs = llTabs;
    this.loginNavBar = loginNavBar;
    this.loginTips = loginTips;
    this.tietPassword = tietPassword;
    this.tietUsername = tietUsername;
    this.tilPassword = tilPassword;
    this.tilUsername = tilUsername;
    this.tvAgreeTips = tvAgreeTips;
    this.tvForgotPassword = tvForgotPassword;
    this.tvLoginByCode = tvLoginByCode;
    this.tvLoginByUsername = tvLoginByUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginByPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout parameters and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginByPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. When attachToParent is true the root is added below,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_login_by_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginByPwdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed.
      // For example, with btn_login and btn_register present but cb_agree absent, the exception
      // names cb_agree.
      id = R.id.btn_login;
      FontAppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_register;
      FontAppCompatButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      CustomCheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      // cl_login is the root itself, so no id lookup and no null check happen for it. A root that
      // is not a ConstraintLayout fails with a ClassCastException.
      ConstraintLayout clLogin = (ConstraintLayout) rootView;

      id = R.id.iv_checked_icon;
      ImageView ivCheckedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckedIcon == null) {
        break missingId;
      }

      id = R.id.ll_tabs;
      ConstraintLayout llTabs = ViewBindings.findChildViewById(rootView, id);
      if (llTabs == null) {
        break missingId;
      }

      id = R.id.login_nav_bar;
      View loginNavBar = ViewBindings.findChildViewById(rootView, id);
      if (loginNavBar == null) {
        break missingId;
      }
      // Only the included nav bar's root is searched here; NavBarLayoutBinding.bind resolves the
      // views inside it.
      NavBarLayoutBinding binding_loginNavBar = NavBarLayoutBinding.bind(loginNavBar);

      id = R.id.login_tips;
      FontTextView loginTips = ViewBindings.findChildViewById(rootView, id);
      if (loginTips == null) {
        break missingId;
      }

      id = R.id.tiet_password;
      CustomInputEditText tietPassword = ViewBindings.findChildViewById(rootView, id);
      if (tietPassword == null) {
        break missingId;
      }

      id = R.id.tiet_username;
      CustomInputEditText tietUsername = ViewBindings.findChildViewById(rootView, id);
      if (tietUsername == null) {
        break missingId;
      }

      id = R.id.til_password;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.til_username;
      TextInputLayout tilUsername = ViewBindings.findChildViewById(rootView, id);
      if (tilUsername == null) {
        break missingId;
      }

      id = R.id.tv_agree_tips;
      FontTextView tvAgreeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeTips == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password;
      FontTextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tv_login_by_code;
      FontTextView tvLoginByCode = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginByCode == null) {
        break missingId;
      }

      id = R.id.tv_login_by_username;
      FontTextView tvLoginByUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginByUsername == null) {
        break missingId;
      }

      // The cast repeats the one made for clLogin, so rootView and clLogin end up as the same
      // object.
      return new FragmentLoginByPwdBinding((ConstraintLayout) rootView, btnLogin, btnRegister,
          cbAgree, clLogin, ivCheckedIcon, llTabs, binding_loginNavBar, loginTips, tietPassword,
          tietUsername, tilPassword, tilUsername, tvAgreeTips, tvForgotPassword, tvLoginByCode,
          tvLoginByUsername);
    }
    // getResourceName converts the failing integer id into its package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
