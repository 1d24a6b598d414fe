/*
 * Binds the item_friend_sorted layout: seven children (two images, a LinearLayout and four text
 * views) under a ConstraintLayout root. inflate creates the tree and hands it to bind. bind looks
 * up each child in field order and returns a binding only if all seven exist, otherwise it throws
 * naming the first absent id. The fields are final and set once in the private constructor, so a
 * binding always points at the same views for its whole life.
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

public final class ItemFriendSortedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivMore;

  /**
   * The one child typed as LinearLayout. The lookup in bind is cast to that type, so the view with
   * this id must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout llSortedLetter;

  @NonNull
  public final FontTextView tvDel;

  @NonNull
  public final FontTextView tvLetter;

  @NonNull
  public final FontTextView tvName;

  @NonNull
  public final FontTextView tvStep;

  private ItemFriendSortedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivMore, @NonNull LinearLayout llSortedLetter,
      @NonNull FontTextView tvDel, @NonNull FontTextView tvLetter, @NonNull FontTextView tvName,
      @NonNull FontTextView tvStep) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivMore = ivMore;
    this.llSortedLetter = llSortedLetter;
    this.tvDel = tvDel;
    this.tvLetter = tvLetter;
    this.tvName = tvName;
    this.tvStep = tvStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendSortedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendSortedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached even when attachToParent is true. It is then added by addView,
    // so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.item_friend_sorted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendSortedBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups share the single id variable. Each one overwrites it before searching, so
    // after a break it holds the id that failed. If every view up to tv_name is found but tv_step
    // is missing, the exception names tv_step.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_sorted_letter;
      // findChildViewById is generic, so the assignment casts the found view to LinearLayout. A
      // view of another type under this id fails here, not at the null check.
      LinearLayout llSortedLetter = ViewBindings.findChildViewById(rootView, id);
      if (llSortedLetter == null) {
        break missingId;
      }

      id = R.id.tv_del;
      FontTextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_letter;
      FontTextView tvLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvLetter == null) {
        break missingId;
      }

      id = R.id.tv_name;
      FontTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_step;
      FontTextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      // All seven views were found, so the binding is built. The root cast requires a
      // ConstraintLayout.
      return new ItemFriendSortedBinding((ConstraintLayout) rootView, ivAvatar, ivMore,
          llSortedLetter, tvDel, tvLetter, tvName, tvStep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
