/*
 * Binds the custom_textview layout, whose root view is itself a FontTextView. getRoot returns that
 * text view, and inflate, with or without a parent, ends in bind.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontTextView;

public final class CustomTextviewBinding implements ViewBinding {
  @NonNull
  private final FontTextView rootView;

  private CustomTextviewBinding(@NonNull FontTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays with addView below, so bind receives the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.custom_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTextviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be a FontTextView; any other root type throws
    // ClassCastException here, after the null check above.
    return new CustomTextviewBinding((FontTextView) rootView);
  }
}
