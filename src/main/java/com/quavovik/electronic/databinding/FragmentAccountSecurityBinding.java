/*
 * Holds typed references to the views of the layout R.layout.fragment_account_security so callers
 * need not look them up one by one. A caller either calls inflate, which builds the layout and
 * passes the new root to bind, or calls bind on a hierarchy it already has. bind finds each child
 * by ID and wraps the three item rows and the top bar in their own binding classes. If an ID
 * cannot be found, it throws a NullPointerException naming the first missing one, so an instance
 * it returns has all of its fields set.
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

import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontTextView;

public final class FragmentAccountSecurityBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot; bind casts the given view to
   * ConstraintLayout, so the layout's top element must be one or a ClassCastException follows.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View emptyView;

  /**
   * Each of the three ItemSettingBinding fields wraps an included row, so that row's own child
   * views are reached through it rather than through this class.
   */
  @NonNull
  public final ItemSettingBinding layoutChangePassword;

  @NonNull
  public final ItemSettingBinding layoutModifyEmailAddress;

  @NonNull
  public final ItemSettingBinding layoutModifyPhoneNumber;

  /**
   * Binding for the included top bar, whose children are resolved by NavBarLayoutBinding.bind
   * while this binding is built.
   */
  @NonNull
  public final NavBarLayoutBinding layoutTopbar;

  @NonNull
  public final FontTextView tvCancelAccount;

  @NonNull
  public final FontTextView tvCancelAccountTip;

  private FragmentAccountSecurityBinding(@NonNull ConstraintLayout rootView, @NonNull View emptyView,
      @NonNull ItemSettingBinding layoutChangePassword,
      @NonNull ItemSettingBinding layoutModifyEmailAddress,
      @NonNull ItemSettingBinding layoutModifyPhoneNumber,
      @NonNull NavBarLayoutBinding layoutTopbar, @NonNull FontTextView tvCancelAccount,
      @NonNull FontTextView tvCancelAccountTip) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.layoutChangePassword = layoutChangePassword;
    this.layoutModifyEmailAddress = layoutModifyEmailAddress;
    this.layoutModifyPhoneNumber = layoutModifyPhoneNumber;
    this.layoutTopbar = layoutTopbar;
    this.tvCancelAccount = tvCancelAccount;
    this.tvCancelAccountTip = tvCancelAccountTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here: given a parent, the inflater still builds layout params from it
    // but returns the new root instead of the parent, and bind needs that root; attaching is then
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_account_security, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSecurityBinding bind(@NonNull View rootView) {
    // CHECKSTYLE:OFF
    int id;
    // The labeled block lets any failed lookup jump straight to the error path; id is set before
    // each lookup, so after a break it holds the ID that was missing.
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.layout_change_password;
      View layoutChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangePassword == null) {
        break missingId;
      }
      // The row view must be found first, and ItemSettingBinding.bind then resolves the row's own
      // children, failing in the same way if one is absent.
      ItemSettingBinding binding_layoutChangePassword = ItemSettingBinding.bind(layoutChangePassword);

      id = R.id.layout_modify_email_address;
      View layoutModifyEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutModifyEmailAddress == null) {
        break missingId;
      }
      ItemSettingBinding binding_layoutModifyEmailAddress = ItemSettingBinding.bind(layoutModifyEmailAddress);

      id = R.id.layout_modify_phone_number;
      View layoutModifyPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutModifyPhoneNumber == null) {
        break missingId;
      }
      ItemSettingBinding binding_layoutModifyPhoneNumber = ItemSettingBinding.bind(layoutModifyPhoneNumber);

      id = R.id.layout_topbar;
      View layoutTopbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopbar == null) {
        break missingId;
      }
      NavBarLayoutBinding binding_layoutTopbar = NavBarLayoutBinding.bind(layoutTopbar);

      id = R.id.tv_cancel_account;
      FontTextView tvCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAccount == null) {
        break missingId;
      }

      id = R.id.tv_cancel_account_tip;
      FontTextView tvCancelAccountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAccountTip == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded.
      return new FragmentAccountSecurityBinding((ConstraintLayout) rootView, emptyView,
          binding_layoutChangePassword, binding_layoutModifyEmailAddress,
          binding_layoutModifyPhoneNumber, binding_layoutTopbar, tvCancelAccount,
          tvCancelAccountTip);
    }
    // Turns the numeric ID into its resource name for the message; for example, a missing
    // tv_cancel_account yields a name ending in id/tv_cancel_account.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    // CHECKSTYLE:ON
  }
}
