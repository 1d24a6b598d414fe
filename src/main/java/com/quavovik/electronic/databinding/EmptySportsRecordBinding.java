/*
 * Wraps the empty_sports_record layout, which exposes no child views, so the binding holds only
 * its LinearLayout root. inflate creates the layout and bind wraps the root after a null check.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavovik.electronic.R;

/**
 * A view binding for the layout file R.layout.empty_sports_record
 */
public final class EmptySportsRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EmptySportsRecordBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptySportsRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptySportsRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_sports_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptySportsRecordBinding bind(@NonNull View rootView) {
    // The layout has no child views to look up, so this explicit check is the only guard against a
    // null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root to be a LinearLayout, otherwise a ClassCastException is
    // thrown.
    return new EmptySportsRecordBinding((LinearLayout) rootView);
  }
}
