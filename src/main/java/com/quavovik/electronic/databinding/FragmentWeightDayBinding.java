/*
 * Binds the fragment_weight_day layout, whose root is a FrameLayout, and exposes no child views,
 * so the binding only wraps that root. inflate creates the layout, and bind checks the root and
 * casts it.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavovik.electronic.R;

public final class FragmentWeightDayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentWeightDayBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeightDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeightDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_weight_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeightDayBinding bind(@NonNull View rootView) {
    // bind does no id lookups, so this null check is its only validation. A null root throws
    // NullPointerException with the message rootView, and a root that is not a FrameLayout fails
    // the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentWeightDayBinding((FrameLayout) rootView);
  }
}
