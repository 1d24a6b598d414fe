/*
 * Binds the fragment_weight_add layout to typed fields: a ConstraintLayout root holding a nav bar,
 * a confirm button, a weight text input with its wrapper and unit label, and a date-time row.
 * inflate turns the layout into views and passes the root to bind. bind searches for each child id
 * in order, wraps the nav_bar view in its own NavBarLayoutBinding and builds the instance. Callers
 * then read the public fields; getRoot and clHomeMain return the same root view.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontTextView;

public final class FragmentWeightAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ConstraintLayout clHomeMain;

  /**
   * Holds the binding for the included nav bar rather than the bare view, so the nav bar's
   * children are reached through navBar's own fields.
   */
  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final RelativeLayout reDatetime;

  @NonNull
  public final RelativeLayout rlWeight;

  @NonNull
  public final TextInputEditText tietWeight;

  @NonNull
  public final TextInputLayout tilWeight;

  @NonNull
  public final FontTextView tvWeightDatetime;

  @NonNull
  public final FontTextView tvWeightTitle;

  @NonNull
  public final FontTextView tvWeightUnit;

  private FragmentWeightAddBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
      @NonNull ConstraintLayout clHomeMain, @NonNull NavBarLayoutBinding navBar,
      @NonNull RelativeLayout reDatetime, @NonNull RelativeLayout rlWeight,
      @NonNull TextInputEditText tietWeight, @NonNull TextInputLayout tilWeight,
      @NonNull FontTextView tvWeightDatetime, @NonNull FontTextView tvWeightTitle,
      @NonNull FontTextView tvWeightUnit) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.clHomeMain = clHomeMain;
    this.navBar = navBar;
    this.reDatetime = reDatetime;
    this.rlWeight = rlWeight;
    this.tietWeight = tietWeight;
    this.tilWeight = tilWeight;
    this.tvWeightDatetime = tvWeightDatetime;
    this.tvWeightTitle = tvWeightTitle;
    this.tvWeightUnit = tvWeightUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeightAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeightAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; a given parent only supplies
    // layout params. The addView below attaches the view only when the caller asks for it.
    View root = inflater.inflate(R.layout.fragment_weight_add, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeightAddBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id on the missing
    // view, and the code after the block turns it into the error message. Lookups run in field
    // order and stop at the first gap, so only one missing id is reported.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // clHomeMain is the root itself, not a child, so it needs no lookup and cannot be missing.
      // The cast requires the layout root to be a ConstraintLayout.
      ConstraintLayout clHomeMain = (ConstraintLayout) rootView;

      id = R.id.nav_bar;
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      // Runs only after the nav_bar view has been found, and replaces the raw view with its
      // binding for the constructor.
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.re_datetime;
      RelativeLayout reDatetime = ViewBindings.findChildViewById(rootView, id);
      if (reDatetime == null) {
        break missingId;
      }

      id = R.id.rl_weight;
      RelativeLayout rlWeight = ViewBindings.findChildViewById(rootView, id);
      if (rlWeight == null) {
        break missingId;
      }

      id = R.id.tiet_weight;
      TextInputEditText tietWeight = ViewBindings.findChildViewById(rootView, id);
      if (tietWeight == null) {
        break missingId;
      }

      id = R.id.til_weight;
      TextInputLayout tilWeight = ViewBindings.findChildViewById(rootView, id);
      if (tilWeight == null) {
        break missingId;
      }

      id = R.id.tv_weight_datetime;
      FontTextView tvWeightDatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightDatetime == null) {
        break missingId;
      }

      id = R.id.tv_weight_title;
      FontTextView tvWeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight_unit;
      FontTextView tvWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightUnit == null) {
        break missingId;
      }

      return new FragmentWeightAddBinding((ConstraintLayout) rootView, btnConfirm, clHomeMain,
          binding_navBar, reDatetime, rlWeight, tietWeight, tilWeight, tvWeightDatetime, tvWeightTitle,
          tvWeightUnit);
    }
    // getResourceName gives the full resource name of the failed id, in package:type/entry form;
    // for example, an absent text field yields a name ending in id/tiet_weight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
