/*
 * Gives typed access to the views of the fragment_female_menstruation layout. inflate builds the
 * view tree from that layout and hands it to bind, which looks up each required child by id and
 * passes them all to the private constructor. The result keeps the root plus one final field per
 * child, including a nested NavBarLayoutBinding for the navigation bar. bind throws a
 * NullPointerException naming the first required id it cannot find, so a layout edit that removes
 * or renames one of these ids fails when the binding is created rather than at first use.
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
import com.quavovik.electronic.widget.FontAppCompatButton;
import com.quavovik.electronic.widget.FontTextView;

public final class FragmentFemaleMenstruationBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, so the ViewBinding contract returns the layout's
   * top-level view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontAppCompatButton buttonFemale;

  @NonNull
  public final NavBarLayoutBinding layoutNavbar;

  @NonNull
  public final RelativeLayout reLastDays;

  @NonNull
  public final RelativeLayout reMenstruationDays;

  @NonNull
  public final RelativeLayout rePeriodDays;

  @NonNull
  public final FontTextView tvLastDays;

  @NonNull
  public final FontTextView tvLastDaysTips;

  @NonNull
  public final FontTextView tvMenstruationDays;

  @NonNull
  public final FontTextView tvMenstruationDaysTips;

  @NonNull
  public final FontTextView tvPeriodDays;

  @NonNull
  public final FontTextView tvPeriodDaysTips;

  /**
   * Private, so instances only come out of bind after every lookup has succeeded; each argument is
   * stored unchanged in the field of the same name.
   */
  private FragmentFemaleMenstruationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontAppCompatButton buttonFemale, @NonNull NavBarLayoutBinding layoutNavbar,
      @NonNull RelativeLayout reLastDays, @NonNull RelativeLayout reMenstruationDays,
      @NonNull RelativeLayout rePeriodDays, @NonNull FontTextView tvLastDays,
      @NonNull FontTextView tvLastDaysTips, @NonNull FontTextView tvMenstruationDays,
      @NonNull FontTextView tvMenstruationDaysTips, @NonNull FontTextView tvPeriodDays,
      @NonNull FontTextView tvPeriodDaysTips) {
    this.rootView = rootView;
    this.buttonFemale = buttonFemale;
    this.layoutNavbar = layoutNavbar;
    this.reLastDays = reLastDays;
    this.reMenstruationDays = reMenstruationDays;
    this.rePeriodDays = rePeriodDays;
    this.tvLastDays = tvLastDays;
    this.tvLastDaysTips = tvLastDaysTips;
    this.tvMenstruationDays = tvMenstruationDays;
    this.tvMenstruationDaysTips = tvMenstruationDaysTips;
    this.tvPeriodDays = tvPeriodDays;
    this.tvPeriodDaysTips = tvPeriodDaysTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFemaleMenstruationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFemaleMenstruationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attachment is left to the addView step below, so with attachToParent true the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_female_menstruation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFemaleMenstruationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still holding the id just looked up, so
    // execution falls through to the throw; reaching the return inside means every view was found.
    missingId: {
      id = R.id.button_female;
      FontAppCompatButton buttonFemale = ViewBindings.findChildViewById(rootView, id);
      if (buttonFemale == null) {
        break missingId;
      }

      id = R.id.layout_navbar;
      View layoutNavbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutNavbar == null) {
        break missingId;
      }
      // The nav bar is found as a plain View and wrapped in its own binding, so callers reach its
      // children through layoutNavbar instead of searching for them here.
      NavBarLayoutBinding binding_layoutNavbar = NavBarLayoutBinding.bind(layoutNavbar);

      id = R.id.re_last_days;
      RelativeLayout reLastDays = ViewBindings.findChildViewById(rootView, id);
      if (reLastDays == null) {
        break missingId;
      }

      id = R.id.re_menstruation_days;
      RelativeLayout reMenstruationDays = ViewBindings.findChildViewById(rootView, id);
      if (reMenstruationDays == null) {
        break missingId;
      }

      id = R.id.re_period_days;
      RelativeLayout rePeriodDays = ViewBindings.findChildViewById(rootView, id);
      if (rePeriodDays == null) {
        break missingId;
      }

      id = R.id.tv_last_days;
      FontTextView tvLastDays = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDays == null) {
        break missingId;
      }

      id = R.id.tv_last_days_tips;
      FontTextView tvLastDaysTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDaysTips == null) {
        break missingId;
      }

      id = R.id.tv_menstruation_days;
      FontTextView tvMenstruationDays = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstruationDays == null) {
        break missingId;
      }

      id = R.id.tv_menstruation_days_tips;
      FontTextView tvMenstruationDaysTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstruationDaysTips == null) {
        break missingId;
      }

      id = R.id.tv_period_days;
      FontTextView tvPeriodDays = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodDays == null) {
        break missingId;
      }

      id = R.id.tv_period_days_tips;
      FontTextView tvPeriodDaysTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodDaysTips == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; a different root type would
      // throw ClassCastException here.
      return new FragmentFemaleMenstruationBinding((ConstraintLayout) rootView, buttonFemale,
          binding_layoutNavbar, reLastDays, reMenstruationDays, rePeriodDays, tvLastDays,
          tvLastDaysTips, tvMenstruationDays, tvMenstruationDaysTips, tvPeriodDays,
          tvPeriodDaysTips);
    }
    // Lookups run in field order and stop at the first miss, so only one id is reported: if
    // re_last_days were absent, id would be R.id.re_last_days and the message would end with a
    // name of the form <package>:id/re_last_days.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
