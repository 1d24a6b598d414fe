/*
 * Binds the item_theme layout: a ConstraintLayout root, three image views and three text views.
 * Callers either inflate a new tree or pass an existing root to bind, and both paths end in bind.
 * bind resolves six children by ID in a fixed order and builds the binding only if all are found.
 * A missing child raises a NullPointerException carrying that child's resource name, and a root of
 * another type fails at the first cast.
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
import com.quavovik.electronic.widget.FontTextView;

public final class ItemThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, so changes made through clItem and through getRoot() act on
   * one view.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivItemAvatar;

  @NonNull
  public final ImageView ivItemBg;

  @NonNull
  public final ImageView ivLockedIcon;

  @NonNull
  public final FontTextView tvItemIcon;

  @NonNull
  public final FontTextView tvItemName;

  @NonNull
  public final FontTextView tvItemTips;

  /**
   * Private; every instance comes from bind, which has already checked each argument against null.
   */
  private ItemThemeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clItem,
      @NonNull ImageView ivItemAvatar, @NonNull ImageView ivItemBg, @NonNull ImageView ivLockedIcon,
      @NonNull FontTextView tvItemIcon, @NonNull FontTextView tvItemName,
      @NonNull FontTextView tvItemTips) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivItemAvatar = ivItemAvatar;
    this.ivItemBg = ivItemBg;
    this.ivLockedIcon = ivLockedIcon;
    this.tvItemIcon = tvItemIcon;
    this.tvItemName = tvItemName;
    this.tvItemTips = tvItemTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, with parent used only for its layout params;
    // attaching happens below.
    View root = inflater.inflate(R.layout.item_theme, parent, false);
    // parent must be non-null whenever this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // Cast before any lookup, so a wrong root type fails here rather than being reported as a
      // missing child.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      // The ID is stored first so the error path below can report it. The ImageView assignment
      // casts the found view, so a view of another type with this ID throws ClassCastException.
      id = R.id.iv_item_avatar;
      ImageView ivItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivItemAvatar == null) {
        break missingId;
      }

      id = R.id.iv_item_bg;
      ImageView ivItemBg = ViewBindings.findChildViewById(rootView, id);
      if (ivItemBg == null) {
        break missingId;
      }

      id = R.id.iv_locked_icon;
      ImageView ivLockedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLockedIcon == null) {
        break missingId;
      }

      id = R.id.tv_item_icon;
      FontTextView tvItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvItemIcon == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      FontTextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_tips;
      FontTextView tvItemTips = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTips == null) {
        break missingId;
      }

      // Only reached when all six lookups found a view.
      return new ItemThemeBinding((ConstraintLayout) rootView, clItem, ivItemAvatar, ivItemBg,
          ivLockedIcon, tvItemIcon, tvItemName, tvItemTips);
    }
    // Converts the last ID tried into its resource name; for example, if iv_item_bg is missing,
    // iv_item_avatar was found and the lookups from iv_locked_icon onward never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
