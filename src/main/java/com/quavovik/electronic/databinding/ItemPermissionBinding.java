/*
 * Binds the item_permission layout: a ConstraintLayout root, exposed both through getRoot() and as
 * clItemPermission, containing an ImageView, a LinearLayout wrapper and three FontTextViews for
 * title, subtitle and hint. inflate creates the tree and passes it to bind, which casts the root
 * first and then resolves the five child IDs in order, throwing on the first one missing. Each
 * field is final, fixed at construction, and refers to views inside the same tree.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontTextView;

public final class ItemPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItemPermission;

  @NonNull
  public final ImageView ivSettingItemArrow;

  @NonNull
  public final LinearLayout llTitleWrapper;

  @NonNull
  public final FontTextView tvSettingItemHint;

  @NonNull
  public final FontTextView tvSettingItemSubtitle;

  @NonNull
  public final FontTextView tvSettingItemTitle;

  private ItemPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemPermission, @NonNull ImageView ivSettingItemArrow,
      @NonNull LinearLayout llTitleWrapper, @NonNull FontTextView tvSettingItemHint,
      @NonNull FontTextView tvSettingItemSubtitle, @NonNull FontTextView tvSettingItemTitle) {
    this.rootView = rootView;
    this.clItemPermission = clItemPermission;
    this.ivSettingItemArrow = ivSettingItemArrow;
    this.llTitleWrapper = llTitleWrapper;
    this.tvSettingItemHint = tvSettingItemHint;
    this.tvSettingItemSubtitle = tvSettingItemSubtitle;
    this.tvSettingItemTitle = tvSettingItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given for layout params only; addView does the attaching when asked, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPermissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The container field is the root itself, not a child lookup, so this cast runs before any
      // ID check and a non-ConstraintLayout root fails with ClassCastException even if all
      // children exist.
      ConstraintLayout clItemPermission = (ConstraintLayout) rootView;

      // Lookups run arrow, wrapper, hint, subtitle, title; if both hint and title are missing, the
      // exception names tv_setting_item_hint because it is checked first.
      id = R.id.iv_setting_item_arrow;
      ImageView ivSettingItemArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingItemArrow == null) {
        break missingId;
      }

      id = R.id.ll_title_wrapper;
      LinearLayout llTitleWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llTitleWrapper == null) {
        break missingId;
      }

      id = R.id.tv_setting_item_hint;
      FontTextView tvSettingItemHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingItemHint == null) {
        break missingId;
      }

      id = R.id.tv_setting_item_subtitle;
      FontTextView tvSettingItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingItemSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_setting_item_title;
      FontTextView tvSettingItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingItemTitle == null) {
        break missingId;
      }

      return new ItemPermissionBinding((ConstraintLayout) rootView, clItemPermission,
          ivSettingItemArrow, llTitleWrapper, tvSettingItemHint, tvSettingItemSubtitle,
          tvSettingItemTitle);
    }
    // Turns the numeric id into a package:type/name string so the message names the view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
