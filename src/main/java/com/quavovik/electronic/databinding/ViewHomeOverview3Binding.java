/*
 * Wraps the view_home_overview3 layout so callers reach its child views through typed final
 * fields. inflate builds the tree from that layout, optionally attaches it to a parent, and hands
 * its root to bind. bind looks up ten required children by id in a fixed order and passes them to
 * the private constructor. If any child is absent, bind throws a NullPointerException naming the
 * first missing id, so a half-filled binding is never returned.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontTextView;
import com.quavovik.electronic.widget.RotatingView;

public final class ViewHomeOverview3Binding implements ViewBinding {
  /**
   * Backs getRoot(); bind stores the same ConstraintLayout here and in clHealthHeaderMain.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child view: bind assigns the layout root itself to this field, so this field
   * and getRoot() are one object.
   */
  @NonNull
  public final ConstraintLayout clHealthHeaderMain;

  /**
   * Set from the guideline_33 lookup; bind throws before calling the constructor if any lookup
   * fails, so this and the other child fields are never null once the binding exists.
   */
  @NonNull
  public final Guideline guideline33;

  @NonNull
  public final Guideline guideline66;

  @NonNull
  public final ImageView ivRunPeople;

  @NonNull
  public final RotatingView rvSteps;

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

  private ViewHomeOverview3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHealthHeaderMain, @NonNull Guideline guideline33,
      @NonNull Guideline guideline66, @NonNull ImageView ivRunPeople,
      @NonNull RotatingView rvSteps, @NonNull FontTextView tvClimbStairsUnit,
      @NonNull FontTextView tvClimbStairsValue, @NonNull FontTextView tvDistanceUnit,
      @NonNull FontTextView tvDistanceValue, @NonNull FontTextView tvHeatQuantityUnit,
      @NonNull FontTextView tvHeatQuantityValue) {
    this.rootView = rootView;
    this.clHealthHeaderMain = clHealthHeaderMain;
    this.guideline33 = guideline33;
    this.guideline66 = guideline66;
    this.ivRunPeople = ivRunPeople;
    this.rvSteps = rvSteps;
    this.tvClimbStairsUnit = tvClimbStairsUnit;
    this.tvClimbStairsValue = tvClimbStairsValue;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvDistanceValue = tvDistanceValue;
    this.tvHeatQuantityUnit = tvHeatQuantityUnit;
    this.tvHeatQuantityValue = tvHeatQuantityValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeOverview3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeOverview3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted, so the inflater returns the layout root
    // rather than the parent while still using parent to build the root's layout params.
    View root = inflater.inflate(R.layout.view_home_overview3, parent, false);
    // parent is dereferenced here without a check, so it must be non-null whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeOverview3Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break leaves this block with id still holding the lookup that failed and drops to the
    // error path below; only the final return exits normally.
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException instead of the missing-view error.
      ConstraintLayout clHealthHeaderMain = (ConstraintLayout) rootView;

      // Lookups stop at the first miss; if guideline_33 and rv_steps were both absent, only
      // guideline_33 would be named in the exception.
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

      id = R.id.iv_run_people;
      ImageView ivRunPeople = ViewBindings.findChildViewById(rootView, id);
      if (ivRunPeople == null) {
        break missingId;
      }

      id = R.id.rv_steps;
      RotatingView rvSteps = ViewBindings.findChildViewById(rootView, id);
      if (rvSteps == null) {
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

      return new ViewHomeOverview3Binding((ConstraintLayout) rootView, clHealthHeaderMain,
          guideline33, guideline66, ivRunPeople, rvSteps, tvClimbStairsUnit, tvClimbStairsValue,
          tvDistanceUnit, tvDistanceValue, tvHeatQuantityUnit, tvHeatQuantityValue);
    }
    // Resolves the numeric id to its full resource name, ending in id/guideline_33 when the first
    // lookup fails, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
