/*
 * Binds the fragment_settings layout: a ConstraintLayout root, a tip container, a RecyclerView,
 * three FontTextView tips, and five included layouts wrapped as nested bindings, four
 * ItemSettingBinding rows and one NavBarLayoutBinding. inflate creates the tree and hands it to
 * bind, which checks the ten children in a fixed order. bind either returns a binding whose
 * references are all non-null or throws naming the first missing id; the private constructor only
 * stores what bind found.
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

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Private, reached through getRoot, which returns it already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBrightScreenTip;

  /**
   * Each of the four ItemSettingBinding fields wraps a different included root, so they are
   * distinct instances even though they share a type.
   */
  @NonNull
  public final ItemSettingBinding layoutAccountSecurity;

  @NonNull
  public final ItemSettingBinding layoutCleanCache;

  @NonNull
  public final NavBarLayoutBinding layoutNavbar;

  @NonNull
  public final ItemSettingBinding layoutPersonalList;

  @NonNull
  public final ItemSettingBinding layoutTarget;

  @NonNull
  public final RecyclerView rvSetting;

  @NonNull
  public final FontTextView tvBrightScreenSubTip;

  @NonNull
  public final FontTextView tvBrightScreenTip;

  @NonNull
  public final FontTextView tvSettingDisconnectTip;

  /**
   * The argument list in bind must follow this order exactly; the four ItemSettingBinding
   * parameters sit side by side, and swapping two would compile yet bind rows to the wrong fields.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBrightScreenTip,
      @NonNull ItemSettingBinding layoutAccountSecurity,
      @NonNull ItemSettingBinding layoutCleanCache, @NonNull NavBarLayoutBinding layoutNavbar,
      @NonNull ItemSettingBinding layoutPersonalList, @NonNull ItemSettingBinding layoutTarget,
      @NonNull RecyclerView rvSetting, @NonNull FontTextView tvBrightScreenSubTip,
      @NonNull FontTextView tvBrightScreenTip, @NonNull FontTextView tvSettingDisconnectTip) {
    this.rootView = rootView;
    this.clBrightScreenTip = clBrightScreenTip;
    this.layoutAccountSecurity = layoutAccountSecurity;
    this.layoutCleanCache = layoutCleanCache;
    this.layoutNavbar = layoutNavbar;
    this.layoutPersonalList = layoutPersonalList;
    this.layoutTarget = layoutTarget;
    this.rvSetting = rvSetting;
    this.tvBrightScreenSubTip = tvBrightScreenSubTip;
    this.tvBrightScreenTip = tvBrightScreenTip;
    this.tvSettingDisconnectTip = tvSettingDisconnectTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent only lends layout parameters, and the manual
    // attach below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break from any of the ten checks leaves id naming the view
    // that was absent.
    missingId: {
      id = R.id.cl_bright_screen_tip;
      ConstraintLayout clBrightScreenTip = ViewBindings.findChildViewById(rootView, id);
      if (clBrightScreenTip == null) {
        break missingId;
      }

      id = R.id.layout_account_security;
      // Included rows are located as plain Views and then wrapped; if ItemSettingBinding.bind
      // finds one of its own children missing it throws from there, before this method reaches its
      // later ids.
      View layoutAccountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountSecurity == null) {
        break missingId;
      }
      ItemSettingBinding binding_layoutAccountSecurity = ItemSettingBinding.bind(layoutAccountSecurity);

      id = R.id.layout_clean_cache;
      View layoutCleanCache = ViewBindings.findChildViewById(rootView, id);
      if (layoutCleanCache == null) {
        break missingId;
      }
      ItemSettingBinding binding_layoutCleanCache = ItemSettingBinding.bind(layoutCleanCache);

      id = R.id.layout_navbar;
      View layoutNavbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutNavbar == null) {
        break missingId;
      }
      // Unlike its neighbours, this include is wrapped as a NavBarLayoutBinding, so its id must
      // point at a nav bar layout, not a settings row.
      NavBarLayoutBinding binding_layoutNavbar = NavBarLayoutBinding.bind(layoutNavbar);

      id = R.id.layout_personal_list;
      View layoutPersonalList = ViewBindings.findChildViewById(rootView, id);
      if (layoutPersonalList == null) {
        break missingId;
      }
      ItemSettingBinding binding_layoutPersonalList = ItemSettingBinding.bind(layoutPersonalList);

      id = R.id.layout_target;
      View layoutTarget = ViewBindings.findChildViewById(rootView, id);
      if (layoutTarget == null) {
        break missingId;
      }
      ItemSettingBinding binding_layoutTarget = ItemSettingBinding.bind(layoutTarget);

      id = R.id.rv_setting;
      RecyclerView rvSetting = ViewBindings.findChildViewById(rootView, id);
      if (rvSetting == null) {
        break missingId;
      }

      id = R.id.tv_bright_screen_sub_tip;
      FontTextView tvBrightScreenSubTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBrightScreenSubTip == null) {
        break missingId;
      }

      id = R.id.tv_bright_screen_tip;
      FontTextView tvBrightScreenTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBrightScreenTip == null) {
        break missingId;
      }

      id = R.id.tv_setting_disconnect_tip;
      FontTextView tvSettingDisconnectTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingDisconnectTip == null) {
        break missingId;
      }

      // Reached only once all ten children were found; the cast throws ClassCastException if the
      // supplied root is not a ConstraintLayout.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, clBrightScreenTip,
          binding_layoutAccountSecurity, binding_layoutCleanCache, binding_layoutNavbar,
          binding_layoutPersonalList, binding_layoutTarget, rvSetting, tvBrightScreenSubTip,
          tvBrightScreenTip, tvSettingDisconnectTip);
    }
    // The numeric id becomes a package:type/entry resource name; a missing rv_setting, for
    // example, yields a message ending in id/rv_setting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
