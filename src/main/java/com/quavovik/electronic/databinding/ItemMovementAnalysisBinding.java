/*
 * Exposes the six FontTextViews of the item_movement_analysis layout in two groups of three,
 * describe, value and unit, one group for all steps and one for the average, under a
 * ConstraintLayout root. inflate creates the tree, attaches it only on request, then calls bind,
 * which resolves the six IDs one after another and throws on the first that is absent. Because the
 * lookups stop at the first gap, at most one missing view is reported per call, even if several
 * are absent.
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

public final class ItemMovementAnalysisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView tvAllStepDescribe;

  @NonNull
  public final FontTextView tvAllStepUnit;

  @NonNull
  public final FontTextView tvAllStepValue;

  @NonNull
  public final FontTextView tvAverageStepDescribe;

  @NonNull
  public final FontTextView tvAverageStepUnit;

  @NonNull
  public final FontTextView tvAverageStepValue;

  private ItemMovementAnalysisBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView tvAllStepDescribe, @NonNull FontTextView tvAllStepUnit,
      @NonNull FontTextView tvAllStepValue, @NonNull FontTextView tvAverageStepDescribe,
      @NonNull FontTextView tvAverageStepUnit, @NonNull FontTextView tvAverageStepValue) {
    this.rootView = rootView;
    this.tvAllStepDescribe = tvAllStepDescribe;
    this.tvAllStepUnit = tvAllStepUnit;
    this.tvAllStepValue = tvAllStepValue;
    this.tvAverageStepDescribe = tvAverageStepDescribe;
    this.tvAverageStepUnit = tvAverageStepUnit;
    this.tvAverageStepValue = tvAverageStepValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMovementAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovementAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forwarded as false so the inflater only reads layout params from parent;
    // the addView below then attaches when asked, and a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.item_movement_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovementAnalysisBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Six checks run in the order all-step describe, unit, value, then average describe, unit,
    // value; the first null jumps to the code after the block.
    missingId: {
      id = R.id.tv_all_step_describe;
      FontTextView tvAllStepDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvAllStepDescribe == null) {
        break missingId;
      }

      id = R.id.tv_all_step_unit;
      FontTextView tvAllStepUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAllStepUnit == null) {
        break missingId;
      }

      id = R.id.tv_all_step_value;
      FontTextView tvAllStepValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAllStepValue == null) {
        break missingId;
      }

      id = R.id.tv_average_step_describe;
      FontTextView tvAverageStepDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageStepDescribe == null) {
        break missingId;
      }

      id = R.id.tv_average_step_unit;
      FontTextView tvAverageStepUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageStepUnit == null) {
        break missingId;
      }

      id = R.id.tv_average_step_value;
      FontTextView tvAverageStepValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageStepValue == null) {
        break missingId;
      }

      // The argument order matches the constructor's parameters; the cast of the root is the last
      // point that can fail, with ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new ItemMovementAnalysisBinding((ConstraintLayout) rootView, tvAllStepDescribe,
          tvAllStepUnit, tvAllStepValue, tvAverageStepDescribe, tvAverageStepUnit,
          tvAverageStepValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the package:type/name form, e.g.
    // com.quavovik.electronic:id/tv_all_step_value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
