/*
 * Binds one item_sort_adapter row, a ConstraintLayout with avatar and more icons, a LinearLayout
 * and two text views, to final typed fields. inflate builds the row from the layout and passes it
 * on to bind; an existing tree can be passed to bind directly. bind looks up the five children in
 * field order and either returns an object with all of them set or throws naming the first absent
 * id.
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

public final class ItemSortAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llytSort;

  @NonNull
  public final FontTextView tvContent;

  @NonNull
  public final FontTextView tvLetter;

  private ItemSortAdapterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivMore, @NonNull LinearLayout llytSort,
      @NonNull FontTextView tvContent, @NonNull FontTextView tvLetter) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivMore = ivMore;
    this.llytSort = llytSort;
    this.tvContent = tvContent;
    this.tvLetter = tvLetter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root get matching layout params while attach stays off; the
    // addView below is the only attach, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sort_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Every break leaves this block with id equal to the failed lookup, and the single error path
    // after the block depends on that.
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

      id = R.id.llyt_sort;
      // Read as a LinearLayout; a child with this id but a different class throws
      // ClassCastException instead of the missing-view error.
      LinearLayout llytSort = ViewBindings.findChildViewById(rootView, id);
      if (llytSort == null) {
        break missingId;
      }

      id = R.id.tv_content;
      FontTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_letter;
      // tv_letter is checked last, so it is named in the error only when the other four children
      // all exist.
      FontTextView tvLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvLetter == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root cast to ConstraintLayout happens
      // here.
      return new ItemSortAdapterBinding((ConstraintLayout) rootView, ivAvatar, ivMore, llytSort,
          tvContent, tvLetter);
    }
    // Converts the failing id to its resource name, so a row without its avatar yields a message
    // ending in id/iv_avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
