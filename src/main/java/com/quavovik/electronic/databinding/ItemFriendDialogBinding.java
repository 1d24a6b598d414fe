/*
 * Binds the item_friend_dialog layout. It uses the same four child ids as the friend item binding,
 * two images and two texts, but inflates a different layout resource. inflate builds the view tree
 * and passes it to bind, which checks every child before constructing. As a result, a returned
 * binding always holds all four views.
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

public final class ItemFriendDialogBinding implements ViewBinding {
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

  private ItemFriendDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemAvatar, @NonNull ImageView ivItemIcon,
      @NonNull FontTextView tvItemName, @NonNull FontTextView tvItemTips) {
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
  public static ItemFriendDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching. This suits callers that place the view
    // themselves, for example inside a dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from the friend item. Any id renamed in item_friend_dialog
    // must still match the lookups in bind, or bind throws.
    View root = inflater.inflate(R.layout.item_friend_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup updates id before searching, so on any break id names the view that was missing.
    // The checks stop at the first failure, which means only one missing id is ever reported even
    // if several are absent.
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

      // Construction happens only after all four lookups have succeeded. The cast requires the
      // layout root to be a ConstraintLayout.
      return new ItemFriendDialogBinding((ConstraintLayout) rootView, ivItemAvatar, ivItemIcon,
          tvItemName, tvItemTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
