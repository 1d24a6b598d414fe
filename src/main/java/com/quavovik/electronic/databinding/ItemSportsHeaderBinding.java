/*
 * Gives typed access to the five text views of the item_sports_header layout, whose root is a
 * ConstraintLayout. Either inflate overload creates the layout and hands the new root to bind.
 * Callers that already hold an inflated view can call bind directly. bind looks up each child by
 * id in a fixed order and builds an instance only when all five are present. A missing child ends
 * in a NullPointerException naming that id, so a binding never holds a null field.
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
import com.quavovik.electronic.widget.FontNumberTextView;
import com.quavovik.electronic.widget.FontTextView;

public final class ItemSportsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView textMile;

  @NonNull
  public final FontNumberTextView tvCalories;

  @NonNull
  public final FontNumberTextView tvDay;

  @NonNull
  public final FontNumberTextView tvDuration;

  @NonNull
  public final FontNumberTextView tvMileSum;

  /**
   * Private, so instances come only from bind, after every child lookup has returned a non-null
   * view.
   */
  private ItemSportsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView textMile, @NonNull FontNumberTextView tvCalories,
      @NonNull FontNumberTextView tvDay, @NonNull FontNumberTextView tvDuration,
      @NonNull FontNumberTextView tvMileSum) {
    this.rootView = rootView;
    this.textMile = textMile;
    this.tvCalories = tvCalories;
    this.tvDay = tvDay;
    this.tvDuration = tvDuration;
    this.tvMileSum = tvMileSum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root rather than the parent, and that root is
    // what bind must receive. Attaching is done separately below, where parent is dereferenced, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sports_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportsHeaderBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.text_mile;
      FontTextView textMile = ViewBindings.findChildViewById(rootView, id);
      if (textMile == null) {
        break missingId;
      }

      id = R.id.tv_calories;
      FontNumberTextView tvCalories = ViewBindings.findChildViewById(rootView, id);
      if (tvCalories == null) {
        break missingId;
      }

      id = R.id.tv_day;
      FontNumberTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      FontNumberTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_mile_sum;
      FontNumberTextView tvMileSum = ViewBindings.findChildViewById(rootView, id);
      if (tvMileSum == null) {
        break missingId;
      }

      return new ItemSportsHeaderBinding((ConstraintLayout) rootView, textMile, tvCalories, tvDay,
          tvDuration, tvMileSum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
