/*
 * Inflates or adopts the dialog_result layout and exposes five of its children as typed fields: a
 * ConstraintLayout, an image, two text views and a plain View. Both inflate overloads produce the
 * tree and then call bind. bind resolves each id in a fixed order and either builds the object
 * with all five or throws naming the first id that is absent. No state is kept besides these
 * references.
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

public final class DialogResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clResultMain;

  @NonNull
  public final ImageView ivResultImg;

  @NonNull
  public final FontTextView tvResult;

  @NonNull
  public final FontTextView tvResultBtn;

  /**
   * Typed as plain View, so any widget class with this id satisfies the lookup; only the other
   * four fields constrain the child's type.
   */
  @NonNull
  public final View viewResultLine;

  /**
   * bind is the only caller, and it passes only children it has already checked, so every field
   * here is non-null.
   */
  private DialogResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clResultMain, @NonNull ImageView ivResultImg,
      @NonNull FontTextView tvResult, @NonNull FontTextView tvResultBtn,
      @NonNull View viewResultLine) {
    this.rootView = rootView;
    this.clResultMain = clResultMain;
    this.ivResultImg = ivResultImg;
    this.tvResult = tvResult;
    this.tvResultBtn = tvResultBtn;
    this.viewResultLine = viewResultLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the result is unattached and the root's layout_* attributes
    // wait for whatever container it joins.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root instead of parent, which is the view bind needs
    // to search and cast.
    View root = inflater.inflate(R.layout.dialog_result, parent, false);
    // parent must be non-null when attachToParent is true; a detached inflate with a null parent
    // only works with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResultBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Example of the order: with iv_result_img and view_result_line both absent, the block exits
      // at the second check and only iv_result_img is reported.
      id = R.id.cl_result_main;
      ConstraintLayout clResultMain = ViewBindings.findChildViewById(rootView, id);
      if (clResultMain == null) {
        break missingId;
      }

      id = R.id.iv_result_img;
      ImageView ivResultImg = ViewBindings.findChildViewById(rootView, id);
      if (ivResultImg == null) {
        break missingId;
      }

      id = R.id.tv_result;
      FontTextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_result_btn;
      FontTextView tvResultBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvResultBtn == null) {
        break missingId;
      }

      id = R.id.view_result_line;
      View viewResultLine = ViewBindings.findChildViewById(rootView, id);
      if (viewResultLine == null) {
        break missingId;
      }

      // If the layout's root is not a ConstraintLayout, this cast fails with ClassCastException
      // after all five lookups have passed.
      return new DialogResultBinding((ConstraintLayout) rootView, clResultMain, ivResultImg,
          tvResult, tvResultBtn, viewResultLine);
    }
    // id here is always the one whose lookup returned null, because only a break leads to this
    // line; getResourceName gives its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
