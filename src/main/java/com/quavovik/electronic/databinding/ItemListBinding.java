/*
 * Wraps the item_list layout as a typed holder of its root ConstraintLayout and four child views,
 * so callers reach them through final fields instead of repeated lookups. Either inflate overload
 * builds the view tree and hands it to bind, which resolves every child ID and throws if one is
 * absent; bind can also be called directly on a tree inflated elsewhere. The root serves twice:
 * getRoot() and clItemContainer return the same object.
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

public final class ItemListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItemContainer;

  @NonNull
  public final ImageView ivListItemLeft;

  @NonNull
  public final ImageView ivListItemRight;

  @NonNull
  public final FontTextView tvListItemHint;

  @NonNull
  public final FontTextView tvListItemName;

  private ItemListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemContainer, @NonNull ImageView ivListItemLeft,
      @NonNull ImageView ivListItemRight, @NonNull FontTextView tvListItemHint,
      @NonNull FontTextView tvListItemName) {
    this.rootView = rootView;
    this.clItemContainer = clItemContainer;
    this.ivListItemLeft = ivListItemLeft;
    this.ivListItemRight = ivListItemRight;
    this.tvListItemHint = tvListItemHint;
    this.tvListItemName = tvListItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the inflater build layout params from the
    // XML's layout_ attributes while leaving the attaching to the next step; when attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No lookup here: the container is the root itself, so a root that is not a ConstraintLayout
      // fails with ClassCastException before any child is checked.
      ConstraintLayout clItemContainer = (ConstraintLayout) rootView;

      id = R.id.iv_list_item_left;
      ImageView ivListItemLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivListItemLeft == null) {
        break missingId;
      }

      id = R.id.iv_list_item_right;
      ImageView ivListItemRight = ViewBindings.findChildViewById(rootView, id);
      if (ivListItemRight == null) {
        break missingId;
      }

      id = R.id.tv_list_item_hint;
      FontTextView tvListItemHint = ViewBindings.findChildViewById(rootView, id);
      if (tvListItemHint == null) {
        break missingId;
      }

      id = R.id.tv_list_item_name;
      FontTextView tvListItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvListItemName == null) {
        break missingId;
      }

      return new ItemListBinding((ConstraintLayout) rootView, clItemContainer, ivListItemLeft,
          ivListItemRight, tvListItemHint, tvListItemName);
    }
    // id still holds the last ID tried, so if both arrows are missing the message names
    // iv_list_item_left, the first one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
