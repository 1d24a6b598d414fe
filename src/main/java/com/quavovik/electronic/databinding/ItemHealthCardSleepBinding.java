/*
 * Holds the seventeen views of one item_health_card_sleep layout, including hour, minute, deep,
 * light and awake entries, as final fields for direct access. The inflate overloads create the
 * layout and always finish by passing its root to bind. bind can also be called alone on a view
 * inflated elsewhere. bind looks up sixteen child IDs in a fixed order and stops at the first one
 * that is missing. It throws instead of returning a partly filled binding, so code holding an
 * instance can use every field without null checks.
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

public final class ItemHealthCardSleepBinding implements ViewBinding {

  /**
   * Private and reached only through getRoot. The cast in bind requires the layout's outermost
   * element to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDataCard;

  @NonNull
  public final ConstraintLayout clDataMark;

  @NonNull
  public final ImageView ivDataIcon;

  /**
   * Declared as FontTextView, so the lookup in bind needs the element with this ID to be a
   * FontTextView or a subclass, or the assignment fails with ClassCastException. The same holds
   * for the other two icon fields.
   */
  @NonNull
  public final FontTextView ivSleepAwakeIcon;

  @NonNull
  public final FontTextView ivSleepDeepIcon;

  @NonNull
  public final FontTextView ivSleepLightIcon;

  @NonNull
  public final FontTextView tvSleepAwake;

  @NonNull
  public final FontTextView tvSleepDeepValue;

  @NonNull
  public final FontTextView tvSleepHour;

  @NonNull
  public final FontTextView tvSleepHourValue;

  @NonNull
  public final FontTextView tvSleepLight;

  @NonNull
  public final FontTextView tvSleepMinute;

  @NonNull
  public final FontTextView tvSleepMinuteValue;

  @NonNull
  public final FontTextView tvSleepTips;

  @NonNull
  public final FontTextView tvSleepTitle;

  @NonNull
  public final View vLine;

  /**
   * Private, so only bind creates instances, and only after every lookup has returned a view.
   */
  private ItemHealthCardSleepBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDataCard, @NonNull ConstraintLayout clDataMark,
      @NonNull ImageView ivDataIcon, @NonNull FontTextView ivSleepAwakeIcon,
      @NonNull FontTextView ivSleepDeepIcon, @NonNull FontTextView ivSleepLightIcon,
      @NonNull FontTextView tvSleepAwake, @NonNull FontTextView tvSleepDeepValue,
      @NonNull FontTextView tvSleepHour, @NonNull FontTextView tvSleepHourValue,
      @NonNull FontTextView tvSleepLight, @NonNull FontTextView tvSleepMinute,
      @NonNull FontTextView tvSleepMinuteValue, @NonNull FontTextView tvSleepTips,
      @NonNull FontTextView tvSleepTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.clDataCard = clDataCard;
    this.clDataMark = clDataMark;
    this.ivDataIcon = ivDataIcon;
    this.ivSleepAwakeIcon = ivSleepAwakeIcon;
    this.ivSleepDeepIcon = ivSleepDeepIcon;
    this.ivSleepLightIcon = ivSleepLightIcon;
    this.tvSleepAwake = tvSleepAwake;
    this.tvSleepDeepValue = tvSleepDeepValue;
    this.tvSleepHour = tvSleepHour;
    this.tvSleepHourValue = tvSleepHourValue;
    this.tvSleepLight = tvSleepLight;
    this.tvSleepMinute = tvSleepMinute;
    this.tvSleepMinuteValue = tvSleepMinuteValue;
    this.tvSleepTips = tvSleepTips;
    this.tvSleepTitle = tvSleepTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthCardSleepBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the returned root carries no layout params from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthCardSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout root rather than the parent,
    // which is what bind must receive. Attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.item_health_card_sleep, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthCardSleepBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when a lookup fails, id still holds the ID that could not be
    // found.
    int id;
    // A failed lookup breaks out of this labelled block to the exception below. Completing every
    // lookup returns from inside the block.
    missingId: {
      id = R.id.cl_data_card;
      // The result is cast to the declared type of the local, so a view of an unrelated class
      // under this ID fails here with ClassCastException rather than with the missing-view error.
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

      id = R.id.iv_sleep_awake_icon;
      FontTextView ivSleepAwakeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSleepAwakeIcon == null) {
        break missingId;
      }

      id = R.id.iv_sleep_deep_icon;
      FontTextView ivSleepDeepIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSleepDeepIcon == null) {
        break missingId;
      }

      id = R.id.iv_sleep_light_icon;
      FontTextView ivSleepLightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSleepLightIcon == null) {
        break missingId;
      }

      id = R.id.tv_sleep_awake;
      FontTextView tvSleepAwake = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepAwake == null) {
        break missingId;
      }

      id = R.id.tv_sleep_deep_value;
      FontTextView tvSleepDeepValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepDeepValue == null) {
        break missingId;
      }

      id = R.id.tv_sleep_hour;
      FontTextView tvSleepHour = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepHour == null) {
        break missingId;
      }

      id = R.id.tv_sleep_hour_value;
      FontTextView tvSleepHourValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepHourValue == null) {
        break missingId;
      }

      id = R.id.tv_sleep_light;
      FontTextView tvSleepLight = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepLight == null) {
        break missingId;
      }

      id = R.id.tv_sleep_minute;
      FontTextView tvSleepMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepMinute == null) {
        break missingId;
      }

      id = R.id.tv_sleep_minute_value;
      FontTextView tvSleepMinuteValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepMinuteValue == null) {
        break missingId;
      }

      id = R.id.tv_sleep_tips;
      FontTextView tvSleepTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTips == null) {
        break missingId;
      }

      id = R.id.tv_sleep_title;
      FontTextView tvSleepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Most neighbouring fields
      // share a type, so swapping two of them still compiles.
      return new ItemHealthCardSleepBinding((ConstraintLayout) rootView, clDataCard, clDataMark,
          ivDataIcon, ivSleepAwakeIcon, ivSleepDeepIcon, ivSleepLightIcon, tvSleepAwake,
          tvSleepDeepValue, tvSleepHour, tvSleepHourValue, tvSleepLight, tvSleepMinute,
          tvSleepMinuteValue, tvSleepTips, tvSleepTitle, vLine);
    }
    // Checks run in the order written, so only the first missing ID is reported. If both
    // tv_sleep_hour and v_line are absent, the message names tv_sleep_hour, since it is looked up
    // earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
