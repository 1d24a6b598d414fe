/*
 * Wraps the view_home_overview layout, exposing its twelve required children as typed final
 * fields, including the step-tip and step-value text views. inflate builds the tree from the
 * layout and passes its root to bind. bind fetches each child by id in a fixed order and calls the
 * private constructor only when all twelve were found. The first absent id ends bind with a
 * NullPointerException that carries that id's resource name.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontTextView;
import com.quavovik.electronic.widget.RotatingView;

public final class ViewHomeOverviewBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind passes the root view here and also into clHealthHeaderMain, so the
   * two fields refer to the same layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHealthHeaderMain;

  @NonNull
  public final Guideline guideline33;

  @NonNull
  public final Guideline guideline66;

  @NonNull
  public final RotatingView rvSteps;

  @NonNull
  public final FontTextView textView3;

  @NonNull
  public final FontTextView tvClimbStairsUnit;

  @NonNull
  public final FontTextView tvClimbStairsValue;

  @NonNull
  public final FontTextView tvDistanceUnit;

  @NonNull
  public final FontTextView tvDistanceValue;

  @NonNull
  public final FontTextView tvHeatQuantityUnit;

  @NonNull
  public final FontTextView tvHeatQuantityValue;

  @NonNull
  public final FontTextView tvTodayStepTip;

  @NonNull
  public final FontTextView tvTodayStepValue;

  private ViewHomeOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHealthHeaderMain, @NonNull Guideline guideline33,
      @NonNull Guideline guideline66, @NonNull RotatingView rvSteps,
      @NonNull FontTextView textView3, @NonNull FontTextView tvClimbStairsUnit,
      @NonNull FontTextView tvClimbStairsValue, @NonNull FontTextView tvDistanceUnit,
      @NonNull FontTextView tvDistanceValue, @NonNull FontTextView tvHeatQuantityUnit,
      @NonNull FontTextView tvHeatQuantityValue, @NonNull FontTextView tvTodayStepTip,
      @NonNull FontTextView tvTodayStepValue) {
    this.rootView = rootView;
    this.clHealthHeaderMain = clHealthHeaderMain;
    this.guideline33 = guideline33;
    this.guideline66 = guideline66;
    this.rvSteps = rvSteps;
    this.textView3 = textView3;
    this.tvClimbStairsUnit = tvClimbStairsUnit;
    this.tvClimbStairsValue = tvClimbStairsValue;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvDistanceValue = tvDistanceValue;
    this.tvHeatQuantityUnit = tvHeatQuantityUnit;
    this.tvHeatQuantityValue = tvHeatQuantityValue;
    this.tvTodayStepTip = tvTodayStepTip;
    this.tvTodayStepValue = tvTodayStepValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params against a
    // container and the tree is left detached; the caller adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it while
    // returning the layout root itself rather than parent.
    View root = inflater.inflate(R.layout.view_home_overview, parent, false);
    // parent is used without a null check, so a caller asking to attach must pass a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeOverviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break jumps past this block with id set to the failed lookup; control reaches the throw
    // below only that way.
    missingId: {
      // The root is cast first, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any child is searched.
      ConstraintLayout clHealthHeaderMain = (ConstraintLayout) rootView;

      id = R.id.guideline_33;
      Guideline guideline33 = ViewBindings.findChildViewById(rootView, id);
      if (guideline33 == null) {
        break missingId;
      }

      id = R.id.guideline_66;
      Guideline guideline66 = ViewBindings.findChildViewById(rootView, id);
      if (guideline66 == null) {
        break missingId;
      }

      // Order matters for reporting: if rv_steps and tv_today_step_value were both missing, the
      // exception names rv_steps because it is checked first.
      id = R.id.rv_steps;
      RotatingView rvSteps = ViewBindings.findChildViewById(rootView, id);
      if (rvSteps == null) {
        break missingId;
      }

      id = R.id.textView3;
      FontTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_climb_stairs_unit;
      FontTextView tvClimbStairsUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvClimbStairsUnit == null) {
        break missingId;
      }

      id = R.id.tv_climb_stairs_value;
      FontTextView tvClimbStairsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvClimbStairsValue == null) {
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

      id = R.id.tv_heat_quantity_unit;
      FontTextView tvHeatQuantityUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHeatQuantityUnit == null) {
        break missingId;
      }

      id = R.id.tv_heat_quantity_value;
      FontTextView tvHeatQuantityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHeatQuantityValue == null) {
        break missingId;
      }

      id = R.id.tv_today_step_tip;
      FontTextView tvTodayStepTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayStepTip == null) {
        break missingId;
      }

      id = R.id.tv_today_step_value;
      FontTextView tvTodayStepValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayStepValue == null) {
        break missingId;
      }

      return new ViewHomeOverviewBinding((ConstraintLayout) rootView, clHealthHeaderMain,
          guideline33, guideline66, rvSteps, textView3, tvClimbStairsUnit, tvClimbStairsValue,
          tvDistanceUnit, tvDistanceValue, tvHeatQuantityUnit, tvHeatQuantityValue, tvTodayStepTip,
          tvTodayStepValue);
    }
    // Converts the integer id into its package-qualified resource name for the message, ending in
    // id/rv_steps in that example.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
