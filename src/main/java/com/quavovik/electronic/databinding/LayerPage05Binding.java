/*
 * Inflates the layer_page05 layout, or binds a tree already inflated, and keeps its
 * ConstraintLayout root together with the btn_next, iv_arrow and tv_tips views. Both inflate
 * overloads delegate to bind, so each instance holds three non-null child views. When a lookup
 * fails, bind throws and reports which id was missing.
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
import com.quavovik.electronic.widget.FontAppCompatButton;
import com.quavovik.electronic.widget.FontTextView;

public final class LayerPage05Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontAppCompatButton btnNext;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final FontTextView tvTips;

  private LayerPage05Binding(@NonNull ConstraintLayout rootView,
      @NonNull FontAppCompatButton btnNext, @NonNull ImageView ivArrow,
      @NonNull FontTextView tvTips) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivArrow = ivArrow;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerPage05Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, leaving attachment and layout params to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayerPage05Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false means inflate hands back the layout root instead of parent, while
    // parent still determines its layout params.
    View root = inflater.inflate(R.layout.layer_page05, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; addView is invoked on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayerPage05Binding bind(@NonNull View rootView) {
    // Assigned before each search, so following a break it holds the id of the first view not
    // found.
    int id;
    missingId: {
      // Searches btn_next, iv_arrow, tv_tips in that order and leaves at the first null, so later
      // views are not looked up.
      id = R.id.btn_next;
      FontAppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      FontTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Only a ConstraintLayout root passes this cast; any other root type throws
      // ClassCastException.
      return new LayerPage05Binding((ConstraintLayout) rootView, btnNext, ivArrow, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
