/*
 * Holds the views of one item_health_card_step layout, among them step value, distance and kcal
 * text and icons, as final fields. Inflating goes through the inflate overloads, which create the
 * layout and then call bind on its root. bind can also wrap a view inflated elsewhere. bind looks
 * up twelve child IDs in a fixed order and throws at the first one it cannot find. Any instance it
 * returns therefore has every view field set.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontTextView;

public final class ItemHealthCardStepBinding implements ViewBinding {

  /**
   * Private and exposed only through getRoot. bind casts the view it receives to ConstraintLayout,
   * so the layout's top-level element has to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDataCard;

  @NonNull
  public final ConstraintLayout clDataMark;

  @NonNull
  public final ImageView ivDataIcon;

  @NonNull
  public final ImageView ivStepDistanceIcon;

  @NonNull
  public final ImageView ivStepKcalIcon;

  @NonNull
  public final FontTextView tvStepDistance;

  @NonNull
  public final FontTextView tvStepKcal;

  @NonNull
  public final FontTextView tvStepTips;

  @NonNull
  public final FontTextView tvStepTitle;

  @NonNull
  public final FontTextView tvStepValue;

  /**
   * Filled from the view with ID tv_step_value_uint, whose lookup comes right after tv_step_value
   * in bind.
   */
  @NonNull
  public final FontTextView tvStepValueUint;

  @NonNull
  public final View vLine;

  /**
   * Private, so the only way to get an instance is through bind, once all lookups have succeeded.
   */
  private ItemHealthCardStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDataCard, @NonNull ConstraintLayout clDataMark,
      @NonNull ImageView ivDataIcon, @NonNull ImageView ivStepDistanceIcon,
      @NonNull ImageView ivStepKcalIcon, @NonNull FontTextView tvStepDistance,
      @NonNull FontTextView tvStepKcal, @NonNull FontTextView tvStepTips,
      @NonNull FontTextView tvStepTitle, @NonNull FontTextView tvStepValue,
      @NonNull FontTextView tvStepValueUint, @NonNull View vLine) {
    this.rootView = rootView;
    this.clDataCard = clDataCard;
    this.clDataMark = clDataMark;
    this.ivDataIcon = ivDataIcon;
    this.ivStepDistanceIcon = ivStepDistanceIcon;
    this.ivStepKcalIcon = ivStepKcalIcon;
    this.tvStepDistance = tvStepDistance;
    this.tvStepKcal = tvStepKcal;
    this.tvStepTips = tvStepTips;
    this.tvStepTitle = tvStepTitle;
    this.tvStepValue = tvStepValue;
    this.tvStepValueUint = tvStepValueUint;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthCardStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root is not placed in any container and gets no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthCardStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than the parent. bind
    // depends on that, and the optional attach is done by hand just below.
    View root = inflater.inflate(R.layout.item_health_card_step, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true fails here, so callers pass a parent
      // whenever they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthCardStepBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the ID that was not found.
    int id;
    // A failed lookup breaks out of this labelled block to the exception after it. Only a run in
    // which every lookup succeeds returns from inside.
    missingId: {
      id = R.id.cl_data_card;
      // The found view is cast to the declared local type, so an element of another class under
      // this ID throws ClassCastException here instead of the missing-view error.
      ConstraintLayout clDataCard = ViewBindings.findChildViewById(rootView, id);
      if (clDataCard == null) {
        break missingId;
      }

      id = R.id.cl_data_mark;
      ConstraintLayout clDataMark = ViewBindings.findChildViewById(rootView, id);
      if (clDataMark == null) {
        break missingId;
      }

      id = R.id.iv_data_icon;
      ImageView ivDataIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDataIcon == null) {
        break missingId;
      }

      id = R.id.iv_step_distance_icon;
      ImageView ivStepDistanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStepDistanceIcon == null) {
        break missingId;
      }

      id = R.id.iv_step_kcal_icon;
      ImageView ivStepKcalIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStepKcalIcon == null) {
        break missingId;
      }

      id = R.id.tv_step_distance;
      FontTextView tvStepDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvStepDistance == null) {
        break missingId;
      }

      id = R.id.tv_step_kcal;
      FontTextView tvStepKcal = ViewBindings.findChildViewById(rootView, id);
      if (tvStepKcal == null) {
        break missingId;
      }

      id = R.id.tv_step_tips;
      FontTextView tvStepTips = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTips == null) {
        break missingId;
      }

      id = R.id.tv_step_title;
      FontTextView tvStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTitle == null) {
        break missingId;
      }

      id = R.id.tv_step_value;
      FontTextView tvStepValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStepValue == null) {
        break missingId;
      }

      id = R.id.tv_step_value_uint;
      FontTextView tvStepValueUint = ViewBindings.findChildViewById(rootView, id);
      if (tvStepValueUint == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Argument order has to follow the constructor's parameters. Many of them share a type, so a
      // swap would still compile and bind the wrong views.
      return new ItemHealthCardStepBinding((ConstraintLayout) rootView, clDataCard, clDataMark,
          ivDataIcon, ivStepDistanceIcon, ivStepKcalIcon, tvStepDistance, tvStepKcal, tvStepTips,
          tvStepTitle, tvStepValue, tvStepValueUint, vLine);
    }
    // Only the first failing ID is reported, because lookups stop at the first break. If
    // tv_step_kcal and v_line were both missing, the message would name tv_step_kcal. The numeric
    // ID is turned into its package:id/name form for the text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
