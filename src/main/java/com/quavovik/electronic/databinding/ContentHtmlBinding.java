/*
 * Binds the content_html layout, whose root must be a ConstraintLayout, and holds no child views.
 * The single-argument inflate delegates with no parent, and both inflate paths finish in bind.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavovik.electronic.R;

public final class ContentHtmlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentHtmlBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root while attachToRoot stays false, so attaching
    // happens only through addView below. That call fails if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.content_html, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentHtmlBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentHtmlBinding((ConstraintLayout) rootView);
  }
}
