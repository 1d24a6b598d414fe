/*
 * Binds the view_searching layout, whose ConstraintLayout root holds an ImageView and a
 * FontTextView, into one object with a field for each. inflate always inflates unattached and only
 * then adds the root to parent when asked. bind checks both ids before the private constructor
 * runs.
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

public final class ViewSearchingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSearchingAnim;

  @NonNull
  public final FontTextView tvSearchingTips;

  private ViewSearchingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSearchingAnim, @NonNull FontTextView tvSearchingTips) {
    this.rootView = rootView;
    this.ivSearchingAnim = ivSearchingAnim;
    this.tvSearchingTips = tvSearchingTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView below.
    View root = inflater.inflate(R.layout.view_searching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchingBinding bind(@NonNull View rootView) {
    int id;
    // If iv_searching_anim is missing, tv_searching_tips is never searched and the message names
    // iv_searching_anim.
    missingId: {
      id = R.id.iv_searching_anim;
      ImageView ivSearchingAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchingAnim == null) {
        break missingId;
      }

      id = R.id.tv_searching_tips;
      FontTextView tvSearchingTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchingTips == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when both children
      // were found.
      return new ViewSearchingBinding((ConstraintLayout) rootView, ivSearchingAnim, tvSearchingTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
