/*
 * Binds the fragment_female_reminder layout. inflate builds the view tree, and bind looks up every
 * required child by id and hands them to the private constructor, which stores them as final
 * fields next to the root ConstraintLayout. The children include a SwitchButton from the kyleduo
 * switchbutton library, a plain View line and a nested NavBarLayoutBinding for the navigation bar.
 * If any required id is absent, bind throws a NullPointerException carrying that id's resource
 * name.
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

import com.kyleduo.switchbutton.SwitchButton;
import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontTextView;

public final class FragmentFemaleReminderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonFemale;

  @NonNull
  public final NavBarLayoutBinding layoutNavbar;

  @NonNull
  public final RelativeLayout reDayOne;

  @NonNull
  public final RelativeLayout reDayTwo;

  @NonNull
  public final RelativeLayout reTime;

  @NonNull
  public final SwitchButton sbtnPeriodSyncSwitch;

  @NonNull
  public final FontTextView tvDayOne;

  @NonNull
  public final FontTextView tvDayTwo;

  @NonNull
  public final FontTextView tvMessageSyncSettings;

  @NonNull
  public final FontTextView tvTime;

  /**
   * Typed as plain View, so the lookup for v_line_01 succeeds whatever widget class the layout
   * uses for it.
   */
  @NonNull
  public final View vLine01;

  /**
   * Only bind calls this, after all eleven child lookups have returned non-null.
   */
  private FragmentFemaleReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonFemale, @NonNull NavBarLayoutBinding layoutNavbar,
      @NonNull RelativeLayout reDayOne, @NonNull RelativeLayout reDayTwo,
      @NonNull RelativeLayout reTime, @NonNull SwitchButton sbtnPeriodSyncSwitch,
      @NonNull FontTextView tvDayOne, @NonNull FontTextView tvDayTwo,
      @NonNull FontTextView tvMessageSyncSettings, @NonNull FontTextView tvTime,
      @NonNull View vLine01) {
    this.rootView = rootView;
    this.buttonFemale = buttonFemale;
    this.layoutNavbar = layoutNavbar;
    this.reDayOne = reDayOne;
    this.reDayTwo = reDayTwo;
    this.reTime = reTime;
    this.sbtnPeriodSyncSwitch = sbtnPeriodSyncSwitch;
    this.tvDayOne = tvDayOne;
    this.tvDayTwo = tvDayTwo;
    this.tvMessageSyncSettings = tvMessageSyncSettings;
    this.tvTime = tvTime;
    this.vLine01 = vLine01;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFemaleReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFemaleReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; passing parent only lets the root get layout parameters
    // from it, and attachToParent true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.fragment_female_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFemaleReminderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each miss jumps past the return to the error path below, with id naming the view that was
    // not found.
    missingId: {
      id = R.id.button_female;
      Button buttonFemale = ViewBindings.findChildViewById(rootView, id);
      if (buttonFemale == null) {
        break missingId;
      }

      id = R.id.layout_navbar;
      View layoutNavbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutNavbar == null) {
        break missingId;
      }
      // Wraps the nav bar container in its own binding before the remaining lookups run.
      NavBarLayoutBinding binding_layoutNavbar = NavBarLayoutBinding.bind(layoutNavbar);

      id = R.id.re_day_one;
      RelativeLayout reDayOne = ViewBindings.findChildViewById(rootView, id);
      if (reDayOne == null) {
        break missingId;
      }

      id = R.id.re_day_two;
      RelativeLayout reDayTwo = ViewBindings.findChildViewById(rootView, id);
      if (reDayTwo == null) {
        break missingId;
      }

      id = R.id.re_time;
      RelativeLayout reTime = ViewBindings.findChildViewById(rootView, id);
      if (reTime == null) {
        break missingId;
      }

      id = R.id.sbtn_period_sync_switch;
      // The generic lookup result is cast on assignment, so a view with this id that is not a
      // SwitchButton would fail with ClassCastException rather than reach the null check.
      SwitchButton sbtnPeriodSyncSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sbtnPeriodSyncSwitch == null) {
        break missingId;
      }

      id = R.id.tv_day_one;
      FontTextView tvDayOne = ViewBindings.findChildViewById(rootView, id);
      if (tvDayOne == null) {
        break missingId;
      }

      id = R.id.tv_day_two;
      FontTextView tvDayTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvDayTwo == null) {
        break missingId;
      }

      id = R.id.tv_message_sync_settings;
      FontTextView tvMessageSyncSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageSyncSettings == null) {
        break missingId;
      }

      id = R.id.tv_time;
      FontTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_line_01;
      View vLine01 = ViewBindings.findChildViewById(rootView, id);
      if (vLine01 == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, matching getRoot's return type.
      return new FragmentFemaleReminderBinding((ConstraintLayout) rootView, buttonFemale,
          binding_layoutNavbar, reDayOne, reDayTwo, reTime, sbtnPeriodSyncSwitch, tvDayOne,
          tvDayTwo, tvMessageSyncSettings, tvTime, vLine01);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry, for example
    // <package>:id/tv_time when tv_time is the first id missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
