/*
 * Binds the fragment_user_info layout to typed fields for two text-view buttons, a nested
 * navigation bar binding and a RecyclerView. Both inflate overloads lead into bind. bind looks up
 * the four required ids in field order and returns a complete instance or throws a
 * NullPointerException naming the first missing id.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontTextView;

public final class FragmentUserInfoBinding implements ViewBinding {
  /**
   * Kept private. getRoot() returns it as the ConstraintLayout that bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView btnDeleteAccount;

  @NonNull
  public final FontTextView btnExitLogin;

  @NonNull
  public final NavBarLayoutBinding layoutNavbar;

  /**
   * Bound as is, because this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvPersonalInfo;

  private FragmentUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView btnDeleteAccount, @NonNull FontTextView btnExitLogin,
      @NonNull NavBarLayoutBinding layoutNavbar, @NonNull RecyclerView rvPersonalInfo) {
    this.rootView = rootView;
    this.btnDeleteAccount = btnDeleteAccount;
    this.btnExitLogin = btnExitLogin;
    this.layoutNavbar = layoutNavbar;
    this.rvPersonalInfo = rvPersonalInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is applied with addView after inflating rather than by the inflater, so true
   * with a null parent fails at that addView.
   */
  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is btn_delete_account, btn_exit_login, layout_navbar, rv_personal_info. If both
   * buttons were missing, the message would name only btn_delete_account, since the block exits on
   * the first miss.
   */
  @NonNull
  public static FragmentUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_delete_account;
      FontTextView btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.btn_exit_login;
      FontTextView btnExitLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnExitLogin == null) {
        break missingId;
      }

      id = R.id.layout_navbar;
      View layoutNavbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutNavbar == null) {
        break missingId;
      }
      // Exceptions from NavBarLayoutBinding.bind are not caught here.
      NavBarLayoutBinding binding_layoutNavbar = NavBarLayoutBinding.bind(layoutNavbar);

      id = R.id.rv_personal_info;
      RecyclerView rvPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvPersonalInfo == null) {
        break missingId;
      }

      // All four lookups succeeded. The root is cast to ConstraintLayout, so a root of another
      // type throws ClassCastException here.
      return new FragmentUserInfoBinding((ConstraintLayout) rootView, btnDeleteAccount, btnExitLogin,
          binding_layoutNavbar, rvPersonalInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
