/*
 * Holds the views of one item_health_card_period layout as final fields, so callers reach them
 * without repeated ID lookups. Callers either use an inflate method, which hands the new root on
 * to bind, or pass an already inflated view straight to bind. bind resolves nine child IDs in a
 * fixed order. It returns an instance only when every lookup succeeds and throws otherwise, so a
 * returned binding never holds a null view.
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

public final class ItemHealthCardPeriodBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDataCard;

  @NonNull
  public final ConstraintLayout clDataMark;

  @NonNull
  public final ImageView ivDataIcon;

  @NonNull
  public final ImageView ivFemaleIcon;

  @NonNull
  public final FontTextView tvFemaleDate;

  @NonNull
  public final FontTextView tvFemaleTips;

  @NonNull
  public final FontTextView tvFemaleTitle;

  @NonNull
  public final FontTextView tvFemaleValue;

  @NonNull
  public final View vLine;

  /**
   * Private, so instances come only from bind, after all nine lookups have succeeded.
   */
  private ItemHealthCardPeriodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDataCard, @NonNull ConstraintLayout clDataMark,
      @NonNull ImageView ivDataIcon, @NonNull ImageView ivFemaleIcon,
      @NonNull FontTextView tvFemaleDate, @NonNull FontTextView tvFemaleTips,
      @NonNull FontTextView tvFemaleTitle, @NonNull FontTextView tvFemaleValue,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.clDataCard = clDataCard;
    this.clDataMark = clDataMark;
    this.ivDataIcon = ivDataIcon;
    this.ivFemaleIcon = ivFemaleIcon;
    this.tvFemaleDate = tvFemaleDate;
    this.tvFemaleTips = tvFemaleTips;
    this.tvFemaleTitle = tvFemaleTitle;
    this.tvFemaleValue = tvFemaleValue;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthCardPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthCardPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root itself, which bind
    // needs. A given parent still shapes the root's layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.item_health_card_period, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthCardPeriodBinding bind(@NonNull View rootView) {
    // Each step stores the ID it is about to look up, so after a break the code below the block
    // knows which view was absent.
    int id;
    // Any failed lookup breaks out of this labelled block and falls through to the exception. Only
    // a run in which every lookup succeeds reaches the return inside.
    missingId: {
      id = R.id.cl_data_card;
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

      id = R.id.iv_female_icon;
      ImageView ivFemaleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFemaleIcon == null) {
        break missingId;
      }

      id = R.id.tv_female_date;
      FontTextView tvFemaleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFemaleDate == null) {
        break missingId;
      }

      id = R.id.tv_female_tips;
      FontTextView tvFemaleTips = ViewBindings.findChildViewById(rootView, id);
      if (tvFemaleTips == null) {
        break missingId;
      }

      id = R.id.tv_female_title;
      FontTextView tvFemaleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFemaleTitle == null) {
        break missingId;
      }

      id = R.id.tv_female_value;
      FontTextView tvFemaleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFemaleValue == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemHealthCardPeriodBinding((ConstraintLayout) rootView, clDataCard, clDataMark,
          ivDataIcon, ivFemaleIcon, tvFemaleDate, tvFemaleTips, tvFemaleTitle, tvFemaleValue, vLine);
    }
    // Turns the numeric ID into its resource name of the form package:id/name, so the message
    // names the missing view. For example, it ends in id/v_line when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
