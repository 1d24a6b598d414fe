/*
 * Inflates or wraps the dialog_preview layout, holding a LinearLayout root, two ImageViews and
 * four FontTextViews. Both inflate overloads route through bind, which checks the six ids in a
 * fixed order. The instance is constructed only when each is found, leaving every public field
 * non-null and fixed for the binding's life.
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

public final class DialogPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Bound like the other views; no image is loaded here, and callers set one through this field.
   */
  @NonNull
  public final ImageView ivDialImage;

  @NonNull
  public final FontTextView tvCancelBtn;

  @NonNull
  public final FontTextView tvConfirmBtn;

  @NonNull
  public final FontTextView tvDescContent;

  @NonNull
  public final FontTextView tvDescTitle;

  /**
   * Private, so bind is the sole caller and always passes six found views.
   */
  private DialogPreviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivDialImage, @NonNull FontTextView tvCancelBtn,
      @NonNull FontTextView tvConfirmBtn, @NonNull FontTextView tvDescContent,
      @NonNull FontTextView tvDescTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivDialImage = ivDialImage;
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
  public static DialogPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_preview, parent, false);
    // Attaching here rather than in inflate keeps root as the inflated layout root. A true flag
    // with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_dial_image;
      // Trace: with iv_close present and iv_dial_image absent, id is R.id.iv_dial_image when the
      // block is left and the exception names it. The four text views are not searched.
      ImageView ivDialImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDialImage == null) {
        break missingId;
      }

      id = R.id.tv_cancel_btn;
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

      return new DialogPreviewBinding((LinearLayout) rootView, ivClose, ivDialImage, tvCancelBtn,
          tvConfirmBtn, tvDescContent, tvDescTitle);
    }
    // id here always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
