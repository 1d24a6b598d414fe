/*
 * Holds the views of the item_mine layout: a ConstraintLayout root with two ImageViews and two
 * FontTextViews. inflate builds the tree, optionally adds it to a parent, and passes it to bind,
 * which looks up each required child by ID in a fixed order and returns a binding only when all
 * four are found. Unlike ItemListBinding, the root has no named field of its own and is reached
 * only through getRoot().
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

public final class ItemMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMineItemLeft;

  @NonNull
  public final ImageView ivMineItemRight;

  @NonNull
  public final FontTextView tvMineItemHint;

  @NonNull
  public final FontTextView tvMineItemName;

  private ItemMineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMineItemLeft,
      @NonNull ImageView ivMineItemRight, @NonNull FontTextView tvMineItemHint,
      @NonNull FontTextView tvMineItemName) {
    this.rootView = rootView;
    this.ivMineItemLeft = ivMineItemLeft;
    this.ivMineItemRight = ivMineItemRight;
    this.tvMineItemHint = tvMineItemHint;
    this.tvMineItemName = tvMineItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the explicit addView below does the attaching,
    // so attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.item_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID just tried, skipping
    // the constructor and falling through to the error below.
    missingId: {
      id = R.id.iv_mine_item_left;
      ImageView ivMineItemLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivMineItemLeft == null) {
        break missingId;
      }

      id = R.id.iv_mine_item_right;
      ImageView ivMineItemRight = ViewBindings.findChildViewById(rootView, id);
      if (ivMineItemRight == null) {
        break missingId;
      }

      id = R.id.tv_mine_item_hint;
      FontTextView tvMineItemHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMineItemHint == null) {
        break missingId;
      }

      id = R.id.tv_mine_item_name;
      FontTextView tvMineItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvMineItemName == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a missing child is reported before a
      // wrong root type would raise ClassCastException.
      return new ItemMineBinding((ConstraintLayout) rootView, ivMineItemLeft, ivMineItemRight,
          tvMineItemHint, tvMineItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
