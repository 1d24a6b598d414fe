/*
 * Wraps the home overview layout in an object holding typed references to two Guidelines, a
 * RotatingView, a TextureView and three value/unit pairs of FontTextViews. Callers reach bind
 * either through the inflate overloads or with an already inflated view. bind checks ten children
 * in field order and only then calls the private constructor. clHealthHeaderMain is the root
 * itself, so it and getRoot refer to one view. A layout lacking any of the ten children makes bind
 * throw a NullPointerException naming the first one missing.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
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

/**
 *  运动状态布局
 */
@SuppressWarnings("all")
public final class ViewHomeOverview2Binding implements ViewBinding {
    /**
     * Returned by getRoot; holds the view passed to bind after its ConstraintLayout cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not a separate child: bind assigns the cast root here, so it is identical to rootView.
     */
    @NonNull
    public final ConstraintLayout clHealthHeaderMain;

    @NonNull
    public final Guideline guideline33;

    @NonNull
    public final Guideline guideline66;

    @NonNull
    public final RotatingView rvSteps;

    /**
     * Held as a TextureView; bind fails with ClassCastException if the view with
     * R.id.sv_run_people is of another class.
     */
    @NonNull
    public final TextureView svRunPeople;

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

    private ViewHomeOverview2Binding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clHealthHeaderMain, @NonNull Guideline guideline33,
            @NonNull Guideline guideline66, @NonNull RotatingView rvSteps,
            @NonNull TextureView svRunPeople, @NonNull FontTextView tvClimbStairsUnit,
            @NonNull FontTextView tvClimbStairsValue, @NonNull FontTextView tvDistanceUnit,
            @NonNull FontTextView tvDistanceValue, @NonNull FontTextView tvHeatQuantityUnit,
            @NonNull FontTextView tvHeatQuantityValue) {
        this.rootView = rootView;
        this.clHealthHeaderMain = clHealthHeaderMain;
        this.guideline33 = guideline33;
        this.guideline66 = guideline66;
        this.rvSteps = rvSteps;
        this.svRunPeople = svRunPeople;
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
    public static ViewHomeOverview2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add getRoot to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHomeOverview2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is handed to the inflater only for layout params. Attach is forced false and done
        // by addView below, so attachToParent true with a null parent fails there.
        View root = inflater.inflate(R.layout.view_home_overview2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHomeOverview2Binding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; after a break it names the missing view. For
        // example, it holds R.id.rv_steps when both guidelines exist but the RotatingView does
        // not.
        int id;
        missingId:
        {
            // The cast happens before any lookup, so a root of another type throws
            // ClassCastException regardless of its children.
            ConstraintLayout clHealthHeaderMain = (ConstraintLayout) rootView;

            id = R.id.guideline_33;
            // Guidelines are looked up like any other child and count as required, so a layout
            // without guideline_33 cannot be bound.
            Guideline guideline33 = ViewBindings.findChildViewById(rootView, id);
            if (guideline33 == null) {
                break missingId;
            }

            id = R.id.guideline_66;
            Guideline guideline66 = ViewBindings.findChildViewById(rootView, id);
            if (guideline66 == null) {
                break missingId;
            }

            id = R.id.rv_steps;
            RotatingView rvSteps = ViewBindings.findChildViewById(rootView, id);
            if (rvSteps == null) {
                break missingId;
            }

            id = R.id.sv_run_people;
            TextureView svRunPeople = ViewBindings.findChildViewById(rootView, id);
            if (svRunPeople == null) {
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

            // Last of the ten checks; getting past it means every field the constructor needs is
            // non-null.
            id = R.id.tv_heat_quantity_value;
            FontTextView tvHeatQuantityValue = ViewBindings.findChildViewById(rootView, id);
            if (tvHeatQuantityValue == null) {
                break missingId;
            }

            return new ViewHomeOverview2Binding((ConstraintLayout) rootView, clHealthHeaderMain,
                    guideline33, guideline66, rvSteps, svRunPeople, tvClimbStairsUnit,
                    tvClimbStairsValue, tvDistanceUnit, tvDistanceValue, tvHeatQuantityUnit,
                    tvHeatQuantityValue);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
