/*
 * Wraps the inflated item_steps_row_analysis layout in typed references to its root and to three
 * groups of rows: distance, kcal and step. Each group has an outer and an inner RelativeLayout
 * plus tips, unit and value text views. Both inflate overloads build the view tree and hand it to
 * bind, which looks up every required child by ID and only then calls the private constructor. A
 * layout missing any child never yields a binding; bind throws instead and names the first absent
 * ID. Once built, the binding holds only final references.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontTextView;

public final class ItemStepsRowAnalysisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind casts the root itself into this field, so clBox and getRoot() are
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clBox;

  @NonNull
  public final RelativeLayout rlDistanceRow;

  @NonNull
  public final RelativeLayout rlDistanceRowInner;

  @NonNull
  public final RelativeLayout rlKcalRow;

  @NonNull
  public final RelativeLayout rlKcalRowInner;

  @NonNull
  public final RelativeLayout rlStepRow;

  @NonNull
  public final RelativeLayout rlStepRowInner;

  @NonNull
  public final FontTextView tvDistanceTips;

  @NonNull
  public final FontTextView tvDistanceUnit;

  @NonNull
  public final FontTextView tvDistanceValue;

  @NonNull
  public final FontTextView tvKcalTips;

  @NonNull
  public final FontTextView tvKcalUnit;

  @NonNull
  public final FontTextView tvKcalValue;

  @NonNull
  public final FontTextView tvStepTips;

  @NonNull
  public final FontTextView tvStepUnit;

  @NonNull
  public final FontTextView tvStepValue;

  /**
   * Private, so bind is the only caller, and it reaches this call only after every lookup
   * succeeded; that is what makes each field non-null.
   */
  private ItemStepsRowAnalysisBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBox, @NonNull RelativeLayout rlDistanceRow,
      @NonNull RelativeLayout rlDistanceRowInner, @NonNull RelativeLayout rlKcalRow,
      @NonNull RelativeLayout rlKcalRowInner, @NonNull RelativeLayout rlStepRow,
      @NonNull RelativeLayout rlStepRowInner, @NonNull FontTextView tvDistanceTips,
      @NonNull FontTextView tvDistanceUnit, @NonNull FontTextView tvDistanceValue,
      @NonNull FontTextView tvKcalTips, @NonNull FontTextView tvKcalUnit,
      @NonNull FontTextView tvKcalValue, @NonNull FontTextView tvStepTips,
      @NonNull FontTextView tvStepUnit, @NonNull FontTextView tvStepValue) {
    this.rootView = rootView;
    this.clBox = clBox;
    this.rlDistanceRow = rlDistanceRow;
    this.rlDistanceRowInner = rlDistanceRowInner;
    this.rlKcalRow = rlKcalRow;
    this.rlKcalRowInner = rlKcalRowInner;
    this.rlStepRow = rlStepRow;
    this.rlStepRowInner = rlStepRowInner;
    this.tvDistanceTips = tvDistanceTips;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvDistanceValue = tvDistanceValue;
    this.tvKcalTips = tvKcalTips;
    this.tvKcalUnit = tvKcalUnit;
    this.tvKcalValue = tvKcalValue;
    this.tvStepTips = tvStepTips;
    this.tvStepUnit = tvStepUnit;
    this.tvStepValue = tvStepValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view the layout was inflated into, not any parent it may have been attached to.
    return rootView;
  }

  @NonNull
  public static ItemStepsRowAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStepsRowAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to that
    // parent while leaving the attach step to the check below.
    View root = inflater.inflate(R.layout.item_steps_row_analysis, parent, false);
    // Attachment is done by hand after inflating, so parent must be non-null whenever
    // attachToParent is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the exception is thrown while the root
    // already sits in parent.
    return bind(root);
  }

  @NonNull
  public static ItemStepsRowAnalysisBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // The root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException before any child is looked up.
      ConstraintLayout clBox = (ConstraintLayout) rootView;

      // Lookups run in this fixed order, so when several children are absent only the first in the
      // sequence is reported.
      id = R.id.rl_distance_row;
      // Each lookup searches the views under rootView for the ID and yields null if none carries
      // it. The assignment casts the result, so a view with this ID but of another type throws
      // ClassCastException.
      RelativeLayout rlDistanceRow = ViewBindings.findChildViewById(rootView, id);
      // A null here skips every later lookup and leaves id holding the ID that was not found.
      if (rlDistanceRow == null) {
        break missingId;
      }

      id = R.id.rl_distance_row_inner;
      RelativeLayout rlDistanceRowInner = ViewBindings.findChildViewById(rootView, id);
      if (rlDistanceRowInner == null) {
        break missingId;
      }

      id = R.id.rl_kcal_row;
      RelativeLayout rlKcalRow = ViewBindings.findChildViewById(rootView, id);
      if (rlKcalRow == null) {
        break missingId;
      }

      id = R.id.rl_kcal_row_inner;
      RelativeLayout rlKcalRowInner = ViewBindings.findChildViewById(rootView, id);
      if (rlKcalRowInner == null) {
        break missingId;
      }

      id = R.id.rl_step_row;
      RelativeLayout rlStepRow = ViewBindings.findChildViewById(rootView, id);
      if (rlStepRow == null) {
        break missingId;
      }

      id = R.id.rl_step_row_inner;
      RelativeLayout rlStepRowInner = ViewBindings.findChildViewById(rootView, id);
      if (rlStepRowInner == null) {
        break missingId;
      }

      id = R.id.tv_distance_tips;
      FontTextView tvDistanceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceTips == null) {
        break missingId;
      }

      id = R.id.tv_distance_unit;
      FontTextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnit == null) {
        break missingId;
      }

      id = R.id.tv_distance_value;
      FontTextView tvDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceValue == null) {
        break missingId;
      }

      id = R.id.tv_kcal_tips;
      FontTextView tvKcalTips = ViewBindings.findChildViewById(rootView, id);
      if (tvKcalTips == null) {
        break missingId;
      }

      id = R.id.tv_kcal_unit;
      FontTextView tvKcalUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvKcalUnit == null) {
        break missingId;
      }

      id = R.id.tv_kcal_value;
      FontTextView tvKcalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvKcalValue == null) {
        break missingId;
      }

      id = R.id.tv_step_tips;
      FontTextView tvStepTips = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTips == null) {
        break missingId;
      }

      id = R.id.tv_step_unit;
      FontTextView tvStepUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvStepUnit == null) {
        break missingId;
      }

      id = R.id.tv_step_value;
      FontTextView tvStepValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStepValue == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views; the root is passed twice, once as
      // rootView and once as clBox.
      return new ItemStepsRowAnalysisBinding((ConstraintLayout) rootView, clBox, rlDistanceRow,
          rlDistanceRowInner, rlKcalRow, rlKcalRowInner, rlStepRow, rlStepRowInner, tvDistanceTips,
          tvDistanceUnit, tvDistanceValue, tvKcalTips, tvKcalUnit, tvKcalValue, tvStepTips,
          tvStepUnit, tvStepValue);
    }
    // Turns the failing ID into its full resource name for the message; for example, if
    // tv_distance_unit was absent and every lookup before it succeeded, the message names
    // tv_distance_unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
