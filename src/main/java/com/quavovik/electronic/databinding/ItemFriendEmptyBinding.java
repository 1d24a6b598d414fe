/*
 * Binds the item_friend_empty layout: one image and two text views under a ConstraintLayout root.
 * inflate builds the tree and passes it to bind. bind finds the three children in order and fails
 * fast with the name of the first missing one. A successful call yields a binding whose three view
 * fields are all non-null.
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

public final class ItemFriendEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmptyImg;

  @NonNull
  public final FontTextView tvEmptyContent;

  @NonNull
  public final FontTextView tvEmptyTips;

  private ItemFriendEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEmptyImg, @NonNull FontTextView tvEmptyContent,
      @NonNull FontTextView tvEmptyTips) {
    this.rootView = rootView;
    this.ivEmptyImg = ivEmptyImg;
    this.tvEmptyContent = tvEmptyContent;
    this.tvEmptyTips = tvEmptyTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView gives the caller one path whatever
    // attachToParent is. When it is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_friend_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendEmptyBinding bind(@NonNull View rootView) {
    int id;
    // If the image is present but tv_empty_content is absent, the block breaks with id equal to
    // R.id.tv_empty_content. tv_empty_tips is then never searched.
    missingId: {
      id = R.id.iv_empty_img;
      ImageView ivEmptyImg = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyImg == null) {
        break missingId;
      }

      id = R.id.tv_empty_content;
      FontTextView tvEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyContent == null) {
        break missingId;
      }

      id = R.id.tv_empty_tips;
      FontTextView tvEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTips == null) {
        break missingId;
      }

      // Reaching this line means all three lookups returned views. The remaining failure is the
      // cast, if the root is not a ConstraintLayout.
      return new ItemFriendEmptyBinding((ConstraintLayout) rootView, ivEmptyImg, tvEmptyContent,
          tvEmptyTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
