/*
 * Binds the item_friend layout: two image views and two text views under a ConstraintLayout root.
 * inflate builds the tree from the layout and delegates to bind. bind resolves all four children
 * in a fixed order and builds the object only if every one is present, so each public field is
 * non-null once construction succeeds.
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

public final class ItemFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemAvatar;

  @NonNull
  public final ImageView ivItemIcon;

  @NonNull
  public final FontTextView tvItemName;

  @NonNull
  public final FontTextView tvItemTips;

  /**
   * The constructor is private so instances come only from bind, which has already checked every
   * argument against the view tree.
   */
  private ItemFriendBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivItemAvatar,
      @NonNull ImageView ivItemIcon, @NonNull FontTextView tvItemName,
      @NonNull FontTextView tvItemTips) {
    this.rootView = rootView;
    this.ivItemAvatar = ivItemAvatar;
    this.ivItemIcon = ivItemIcon;
    this.tvItemName = tvItemName;
    this.tvItemTips = tvItemTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater. As a result, bind always
    // receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.item_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order: avatar, icon, name, tips. The first one that fails ends the
    // block with id still set to it. If only tv_item_tips is missing, the first three lookups
    // succeed and the exception reports tv_item_tips.
    missingId: {
      id = R.id.iv_item_avatar;
      ImageView ivItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivItemAvatar == null) {
        break missingId;
      }

      id = R.id.iv_item_icon;
      ImageView ivItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemIcon == null) {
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

      // A root that is not a ConstraintLayout fails at this cast with a ClassCastException, not
      // with the missing-view message.
      return new ItemFriendBinding((ConstraintLayout) rootView, ivItemAvatar, ivItemIcon, tvItemName,
          tvItemTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
