/*
 * Binds fragment_login_by_phone, a login screen with a check button, a register button, an
 * agreement checkbox, login-mode tabs, a nav bar and an included SMS-code layout. inflate always
 * ends in bind. bind looks up the required child views by id in a fixed order, wraps the two
 * included layouts in their own bindings, and throws a NullPointerException naming the first id it
 * cannot find. The root ConstraintLayout is exposed twice, as getRoot() and as clLogin.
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
import com.quavovik.electronic.widget.CustomCheckBox;
import com.quavovik.electronic.widget.FontAppCompatButton;
import com.quavovik.electronic.widget.FontTextView;

public final class FragmentLoginByPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontAppCompatButton btnCheck;

  @NonNull
  public final FontAppCompatButton btnRegister;

  @NonNull
  public final CustomCheckBox cbAgree;

  /**
   * This is the same object as the root view; bind takes it from the root rather than looking it
   * up by id.
   */
  @NonNull
  public final ConstraintLayout clLogin;

  @NonNull
  public final ImageView ivCheckedIcon;

  /**
   * Nested binding for the included SMS-code layout; its views are reached through this object.
   */
  @NonNull
  public final LayoutGetSmsCodeBinding layoutSmsCode;

  @NonNull
  public final ConstraintLayout llTabs;

  @NonNull
  public final NavBarLayoutBinding loginNavBar;

  @NonNull
  public final FontTextView loginTips;

  @NonNull
  public final FontTextView tvAgreeTips;

  @NonNull
  public final FontTextView tvLoginByCode;

  @NonNull
  public final FontTextView tvLoginByPassword;

  private FragmentLoginByPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontAppCompatButton btnCheck, @NonNull FontAppCompatButton btnRegister,
      @NonNull CustomCheckBox cbAgree, @NonNull ConstraintLayout clLogin,
      @NonNull ImageView ivCheckedIcon, @NonNull LayoutGetSmsCodeBinding layoutSmsCode,
      @NonNull ConstraintLayout llTabs, @NonNull NavBarLayoutBinding loginNavBar,
      @NonNull FontTextView loginTips, @NonNull FontTextView tvAgreeTips,
      @NonNull FontTextView tvLoginByCode, @NonNull FontTextView tvLoginByPassword) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.btnRegister = btnRegister;
    this.cbAgree = cbAgree;
    this.clLogin = clLogin;
    this.ivCheckedIcon = ivCheckedIcon;
    this.layoutSmsCode = layoutSmsCode;
    this.llTabs = llTabs;
    this.loginNavBar = loginNavBar;
    this.loginTips = loginTips;
    this.tvAgreeTips = tvAgreeTips;
    this.tvLoginByCode = tvLoginByCode;
    this.tvLoginByPassword = tvLoginByPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root afterwards, so bind gets the layout's
    // root either way. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_login_by_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginByPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Ids are assigned before each lookup so that the exception after the block can name the
      // missing view. For example, if btn_check and btn_register exist but cb_agree does not, the
      // message names cb_agree.
      id = R.id.btn_check;
      FontAppCompatButton btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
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

      // cl_login is the layout's root, so it is taken from rootView by cast instead of searched
      // for, and no id is checked for it. A root of another type fails here with a
      // ClassCastException.
      ConstraintLayout clLogin = (ConstraintLayout) rootView;

      id = R.id.iv_checked_icon;
      ImageView ivCheckedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckedIcon == null) {
        break missingId;
      }

      id = R.id.layout_sms_code;
      View layoutSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutSmsCode == null) {
        break missingId;
      }
      // The included layout's root is handed to its own binding class, which locates the SMS-code
      // views inside it.
      LayoutGetSmsCodeBinding binding_layoutSmsCode = LayoutGetSmsCodeBinding.bind(layoutSmsCode);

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
      // The included nav bar is treated the same way; loginNavBar in the constructor call is this
      // binding, not the raw view.
      NavBarLayoutBinding binding_loginNavBar = NavBarLayoutBinding.bind(loginNavBar);

      id = R.id.login_tips;
      FontTextView loginTips = ViewBindings.findChildViewById(rootView, id);
      if (loginTips == null) {
        break missingId;
      }

      id = R.id.tv_agree_tips;
      FontTextView tvAgreeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeTips == null) {
        break missingId;
      }

      id = R.id.tv_login_by_code;
      FontTextView tvLoginByCode = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginByCode == null) {
        break missingId;
      }

      id = R.id.tv_login_by_password;
      FontTextView tvLoginByPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginByPassword == null) {
        break missingId;
      }

      // clLogin and the first argument are the same view, so getRoot() and clLogin return one
      // object.
      return new FragmentLoginByPhoneBinding((ConstraintLayout) rootView, btnCheck, btnRegister,
          cbAgree, clLogin, ivCheckedIcon, binding_layoutSmsCode, llTabs, binding_loginNavBar,
          loginTips, tvAgreeTips, tvLoginByCode, tvLoginByPassword);
    }
    // getResourceName gives the full package:id/entry name, so the message identifies the resource
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
