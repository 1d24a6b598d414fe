/*
 * Inflates or wraps the dialog_finder layout, holding a LinearLayout root, a close ImageView and
 * three FontTextViews. inflate builds the tree and calls bind. bind resolves each of the four ids
 * in order and passes the results to the private constructor only if none is missing.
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

public final class DialogFinderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final FontTextView tvCancelBtn;

  @NonNull
  public final FontTextView tvDescContent;

  @NonNull
  public final FontTextView tvDescTitle;

  /**
   * Only bind calls this, after confirming each argument is non-null, which is what backs the
   * NonNull marks on the fields.
   */
  private DialogFinderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull FontTextView tvCancelBtn, @NonNull FontTextView tvDescContent,
      @NonNull FontTextView tvDescTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvCancelBtn = tvCancelBtn;
    this.tvDescContent = tvDescContent;
    this.tvDescTitle = tvDescTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFinderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the return value is the layout root, not parent, before bind runs on
    // it.
    View root = inflater.inflate(R.layout.dialog_finder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFinderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_close;
      // Lookup is confined to rootView's descendants. If iv_close is absent, the block is left at
      // once with id still R.id.iv_close and no later id is checked.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_cancel_btn;
      FontTextView tvCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelBtn == null) {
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

      return new DialogFinderBinding((LinearLayout) rootView, ivClose, tvCancelBtn, tvDescContent,
          tvDescTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
