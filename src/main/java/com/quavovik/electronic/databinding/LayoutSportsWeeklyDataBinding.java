/*
 * Turns the weekly sports-data layout into typed references to twelve FontTextView fields. The
 * fields come in three groups, distance, hot and step, and each group has a value, title, unit and
 * up view. inflate builds the tree from the layout resource and passes its root to bind. bind
 * looks up all twelve children in declaration order. The first absent one stops the search and
 * raises a NullPointerException that names its ID, so no partial binding is ever returned.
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

public final class LayoutSportsWeeklyDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * For each group, the bare field holds the group's main value view, and the Title, Unit and Up
   * fields sit beside it under matching IDs.
   */
  @NonNull
  public final FontTextView tvDistance;

  @NonNull
  public final FontTextView tvDistanceTitle;

  @NonNull
  public final FontTextView tvDistanceUnit;

  @NonNull
  public final FontTextView tvDistanceUp;

  @NonNull
  public final FontTextView tvHot;

  @NonNull
  public final FontTextView tvHotTitle;

  @NonNull
  public final FontTextView tvHotUnit;

  @NonNull
  public final FontTextView tvHotUp;

  @NonNull
  public final FontTextView tvStep;

  @NonNull
  public final FontTextView tvStepTitle;

  @NonNull
  public final FontTextView tvStepUnit;

  @NonNull
  public final FontTextView tvStepUp;

  private LayoutSportsWeeklyDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView tvDistance, @NonNull FontTextView tvDistanceTitle,
      @NonNull FontTextView tvDistanceUnit, @NonNull FontTextView tvDistanceUp,
      @NonNull FontTextView tvHot, @NonNull FontTextView tvHotTitle,
      @NonNull FontTextView tvHotUnit, @NonNull FontTextView tvHotUp, @NonNull FontTextView tvStep,
      @NonNull FontTextView tvStepTitle, @NonNull FontTextView tvStepUnit,
      @NonNull FontTextView tvStepUp) {
    this.rootView = rootView;
    this.tvDistance = tvDistance;
    this.tvDistanceTitle = tvDistanceTitle;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvDistanceUp = tvDistanceUp;
    this.tvHot = tvHot;
    this.tvHotTitle = tvHotTitle;
    this.tvHotUnit = tvHotUnit;
    this.tvHotUp = tvHotUp;
    this.tvStep = tvStep;
    this.tvStepTitle = tvStepTitle;
    this.tvStepUnit = tvStepUnit;
    this.tvStepUp = tvStepUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSportsWeeklyDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSportsWeeklyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to build layout params. Attaching by hand keeps root as the
    // inflated layout instead of the parent. Passing attachToParent true with a null parent is not
    // allowed.
    View root = inflater.inflate(R.layout.layout_sports_weekly_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSportsWeeklyDataBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Every lookup stores its ID in id before searching, so the throw below always reports the
    // view that broke the chain. For example, if tv_hot_unit is absent, the first six views are
    // found, id becomes tv_hot_unit, and the search stops before any step view is looked up.
    missingId: {
      id = R.id.tv_distance;
      // The result is assigned straight to FontTextView, so the child with this ID must be of that
      // type.
      FontTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_distance_title;
      FontTextView tvDistanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_distance_unit;
      FontTextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnit == null) {
        break missingId;
      }

      id = R.id.tv_distance_up;
      FontTextView tvDistanceUp = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUp == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      FontTextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_hot_title;
      FontTextView tvHotTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHotTitle == null) {
        break missingId;
      }

      id = R.id.tv_hot_unit;
      FontTextView tvHotUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHotUnit == null) {
        break missingId;
      }

      id = R.id.tv_hot_up;
      FontTextView tvHotUp = ViewBindings.findChildViewById(rootView, id);
      if (tvHotUp == null) {
        break missingId;
      }

      id = R.id.tv_step;
      FontTextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tv_step_title;
      FontTextView tvStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTitle == null) {
        break missingId;
      }

      id = R.id.tv_step_unit;
      FontTextView tvStepUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvStepUnit == null) {
        break missingId;
      }

      id = R.id.tv_step_up;
      FontTextView tvStepUp = ViewBindings.findChildViewById(rootView, id);
      if (tvStepUp == null) {
        break missingId;
      }

      // This line is reached only when all twelve lookups returned non-null. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new LayoutSportsWeeklyDataBinding((ConstraintLayout) rootView, tvDistance,
          tvDistanceTitle, tvDistanceUnit, tvDistanceUp, tvHot, tvHotTitle, tvHotUnit, tvHotUp,
          tvStep, tvStepTitle, tvStepUnit, tvStepUp);
    }
    // getResourceName turns the integer ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
