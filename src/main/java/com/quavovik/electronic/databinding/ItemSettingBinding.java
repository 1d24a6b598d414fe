/*
 * Exposes the views of one item_setting row, a ConstraintLayout with an icon, an arrow and title
 * and hint text views, as final typed fields. Rows come from inflate, which creates and optionally
 * attaches the tree, or from bind on an existing tree. bind checks the four children by id in
 * order, arrow, icon, hint and title, and returns a fully populated object or throws. It never
 * returns a partially filled one.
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

public final class ItemSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSettingItemArrow;

  @NonNull
  public final ImageView ivSettingItemIcon;

  @NonNull
  public final FontTextView tvSettingItemHint;

  @NonNull
  public final FontTextView tvSettingItemTitle;

  private ItemSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSettingItemArrow, @NonNull ImageView ivSettingItemIcon,
      @NonNull FontTextView tvSettingItemHint, @NonNull FontTextView tvSettingItemTitle) {
    this.rootView = rootView;
    this.ivSettingItemArrow = ivSettingItemArrow;
    this.ivSettingItemIcon = ivSettingItemIcon;
    this.tvSettingItemHint = tvSettingItemHint;
    this.tvSettingItemTitle = tvSettingItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the root take its layout params; attaching is then
    // done once, below, and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingBinding bind(@NonNull View rootView) {
    // Holds the id most recently looked up, which is the culprit whenever the block is left by
    // break.
    int id;
    missingId: {
      id = R.id.iv_setting_item_arrow;
      // Searched under rootView only, so a view with the same id elsewhere in a larger tree is
      // never picked up.
      ImageView ivSettingItemArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingItemArrow == null) {
        break missingId;
      }

      id = R.id.iv_setting_item_icon;
      ImageView ivSettingItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingItemIcon == null) {
        break missingId;
      }

      id = R.id.tv_setting_item_hint;
      FontTextView tvSettingItemHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingItemHint == null) {
        break missingId;
      }

      id = R.id.tv_setting_item_title;
      FontTextView tvSettingItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingItemTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens after all lookups, so a wrong root type is reported
      // only when all four children exist.
      return new ItemSettingBinding((ConstraintLayout) rootView, ivSettingItemArrow, ivSettingItemIcon,
          tvSettingItemHint, tvSettingItemTitle);
    }
    // Only the first missing child is named; if both hint and title are absent, the message cites
    // tv_setting_item_hint because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
