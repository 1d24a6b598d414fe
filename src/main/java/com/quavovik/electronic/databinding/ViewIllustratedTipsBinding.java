/*
 * Wraps the view_illustrated_tips layout and exposes its title and tips text views as fields.
 * inflate builds the tree, and bind finds both children by id before constructing the binding. If
 * either child is missing, bind throws a NullPointerException with that child's resource name.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontTextView;

public final class ViewIllustratedTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView tvViewTips;

  @NonNull
  public final FontTextView tvViewTitle;

  private ViewIllustratedTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView tvViewTips, @NonNull FontTextView tvViewTitle) {
    this.rootView = rootView;
    this.tvViewTips = tvViewTips;
    this.tvViewTitle = tvViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIllustratedTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIllustratedTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned, while parent still supplies its
    // layout params; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_illustrated_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIllustratedTipsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_view_tips;
      FontTextView tvViewTips = ViewBindings.findChildViewById(rootView, id);
      if (tvViewTips == null) {
        break missingId;
      }

      id = R.id.tv_view_title;
      FontTextView tvViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvViewTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after both lookups. A missing child is
      // therefore reported first, and a root of another type surfaces as ClassCastException only
      // when both children exist.
      return new ViewIllustratedTipsBinding((ConstraintLayout) rootView, tvViewTips, tvViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
