/*
 * Inflates or wraps the dialog_confirm layout, holding its LinearLayout root, a close ImageView
 * and four FontTextViews. inflate creates the tree and delegates to bind. bind checks the five ids
 * in order, stops at the first that has no matching view and throws with its resource name;
 * otherwise it calls the private constructor. Each field is assigned once there and never changes.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontTextView;

public final class DialogConfirmBinding implements ViewBinding {
  /**
   * getRoot returns this typed as LinearLayout, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final FontTextView tvCancelBtn;

  @NonNull
  public final FontTextView tvConfirmBtn;

  @NonNull
  public final FontTextView tvDescContent;

  @NonNull
  public final FontTextView tvDescTitle;

  private DialogConfirmBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull FontTextView tvCancelBtn, @NonNull FontTextView tvConfirmBtn,
      @NonNull FontTextView tvDescContent, @NonNull FontTextView tvDescTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvCancelBtn = tvCancelBtn;
    this.tvConfirmBtn = tvConfirmBtn;
    this.tvDescContent = tvDescContent;
    this.tvDescTitle = tvDescTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching. The root then gets its
    // layout params from whatever container later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    // Attaching by hand after an unattached inflate keeps the return value as the inflated root
    // rather than the parent, and bind needs that root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_cancel_btn;
      // Each found view is stored in a local before the next lookup. The implicit cast to
      // FontTextView throws ClassCastException if the view with this id is of another class,
      // rather than the missing-view exception.
      FontTextView tvCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelBtn == null) {
        break missingId;
      }

      id = R.id.tv_confirm_btn;
      FontTextView tvConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmBtn == null) {
        break missingId;
      }

      id = R.id.tv_desc_content;
      FontTextView tvDescContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDescContent == null) {
        break missingId;
      }

      id = R.id.tv_desc_title;
      FontTextView tvDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTitle == null) {
        break missingId;
      }

      return new DialogConfirmBinding((LinearLayout) rootView, ivClose, tvCancelBtn, tvConfirmBtn,
          tvDescContent, tvDescTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
