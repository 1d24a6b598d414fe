/*
 * Binds the item_watch layout, exposing two image views and three text views under a
 * ConstraintLayout root. inflate builds the tree detached, optionally adds it to parent, then
 * calls bind. bind looks up the five children in order, stops at the first one missing and throws
 * with its resource name. The root is kept only as rootView and exposed through getRoot.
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

public final class ItemWatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemWatchDelete;

  @NonNull
  public final ImageView ivItemWatchImg;

  @NonNull
  public final FontTextView tvItemWatchBtn;

  @NonNull
  public final FontTextView tvItemWatchEdit;

  @NonNull
  public final FontTextView tvItemWatchName;

  /**
   * Private; bind calls it only after each of the five lookups has succeeded.
   */
  private ItemWatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemWatchDelete, @NonNull ImageView ivItemWatchImg,
      @NonNull FontTextView tvItemWatchBtn, @NonNull FontTextView tvItemWatchEdit,
      @NonNull FontTextView tvItemWatchName) {
    this.rootView = rootView;
    this.ivItemWatchDelete = ivItemWatchDelete;
    this.ivItemWatchImg = ivItemWatchImg;
    this.tvItemWatchBtn = tvItemWatchBtn;
    this.tvItemWatchEdit = tvItemWatchEdit;
    this.tvItemWatchName = tvItemWatchName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_watch, parent, false);
    // attachToParent true requires a non-null parent. addView happens before bind, so if bind then
    // throws, the root stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatchBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // Nothing casts the root before these lookups, so a root that is not a ConstraintLayout
      // passes all five checks and fails only at the return below.
      id = R.id.iv_item_watch_delete;
      ImageView ivItemWatchDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivItemWatchDelete == null) {
        break missingId;
      }

      id = R.id.iv_item_watch_img;
      ImageView ivItemWatchImg = ViewBindings.findChildViewById(rootView, id);
      if (ivItemWatchImg == null) {
        break missingId;
      }

      id = R.id.tv_item_watch_btn;
      FontTextView tvItemWatchBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvItemWatchBtn == null) {
        break missingId;
      }

      id = R.id.tv_item_watch_edit;
      FontTextView tvItemWatchEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvItemWatchEdit == null) {
        break missingId;
      }

      id = R.id.tv_item_watch_name;
      FontTextView tvItemWatchName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemWatchName == null) {
        break missingId;
      }

      // The root cast happens here, after every lookup; a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new ItemWatchBinding((ConstraintLayout) rootView, ivItemWatchDelete, ivItemWatchImg,
          tvItemWatchBtn, tvItemWatchEdit, tvItemWatchName);
    }
    // id holds the ID whose lookup failed; for example, with only tv_item_watch_edit absent, the
    // three lookups before it succeed and the message names tv_item_watch_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
