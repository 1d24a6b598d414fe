/*
 * Binds the fragment_sleep_data layout: a ScrollView root holding a calendar container, a chart
 * FrameLayout, a CalendarSelectorLayout, a RecyclerView, an included colour-mark layout wrapped as
 * a nested binding, a Space and five FontTextViews for hours, minutes, their units and tips.
 * inflate creates the tree and hands it to bind, which checks the eleven children in a fixed
 * order. A binding is returned only when every lookup succeeds; otherwise bind throws with the
 * first missing id.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.CalendarSelectorLayout;
import com.quavovik.electronic.widget.FontTextView;

public final class FragmentSleepDataBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clCalendar;

  @NonNull
  public final FrameLayout flCharts;

  @NonNull
  public final CalendarSelectorLayout rlSelectedTimeline;

  @NonNull
  public final RecyclerView rvDataAnalysis;

  /**
   * A nested binding, so the mark layout's own views are reached through its fields and its root
   * through sleepMark.getRoot().
   */
  @NonNull
  public final LayoutSleepColorMarkBinding sleepMark;

  /**
   * Bound like any other view, so removing this Space from the layout makes bind throw even though
   * it shows no content.
   */
  @NonNull
  public final Space spaceTimeHour;

  @NonNull
  public final FontTextView tvSleepTimeHour;

  @NonNull
  public final FontTextView tvSleepTimeHourUnit;

  @NonNull
  public final FontTextView tvSleepTimeMin;

  @NonNull
  public final FontTextView tvSleepTimeMinUnit;

  @NonNull
  public final FontTextView tvSleepTips;

  /**
   * bind must pass arguments in this order; the five FontTextView parameters are adjacent, and
   * swapping, say, the hour and minute views would compile but show values in the wrong places.
   */
  private FragmentSleepDataBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clCalendar, @NonNull FrameLayout flCharts,
      @NonNull CalendarSelectorLayout rlSelectedTimeline, @NonNull RecyclerView rvDataAnalysis,
      @NonNull LayoutSleepColorMarkBinding sleepMark, @NonNull Space spaceTimeHour,
      @NonNull FontTextView tvSleepTimeHour, @NonNull FontTextView tvSleepTimeHourUnit,
      @NonNull FontTextView tvSleepTimeMin, @NonNull FontTextView tvSleepTimeMinUnit,
      @NonNull FontTextView tvSleepTips) {
    this.rootView = rootView;
    this.clCalendar = clCalendar;
    this.flCharts = flCharts;
    this.rlSelectedTimeline = rlSelectedTimeline;
    this.rvDataAnalysis = rvDataAnalysis;
    this.sleepMark = sleepMark;
    this.spaceTimeHour = spaceTimeHour;
    this.tvSleepTimeHour = tvSleepTimeHour;
    this.tvSleepTimeHourUnit = tvSleepTimeHourUnit;
    this.tvSleepTimeMin = tvSleepTimeMin;
    this.tvSleepTimeMinUnit = tvSleepTimeMinUnit;
    this.tvSleepTips = tvSleepTips;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSleepDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSleepDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the inflater only reads layout parameters from parent; attachToParent true then
    // requires a non-null parent for the manual addView.
    View root = inflater.inflate(R.layout.fragment_sleep_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSleepDataBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so breaking out of the labeled block leaves it naming the
    // first child not found.
    missingId: {
      id = R.id.cl_calendar;
      ConstraintLayout clCalendar = ViewBindings.findChildViewById(rootView, id);
      if (clCalendar == null) {
        break missingId;
      }

      id = R.id.fl_charts;
      FrameLayout flCharts = ViewBindings.findChildViewById(rootView, id);
      if (flCharts == null) {
        break missingId;
      }

      id = R.id.rl_selected_timeline;
      CalendarSelectorLayout rlSelectedTimeline = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectedTimeline == null) {
        break missingId;
      }

      id = R.id.rv_data_analysis;
      RecyclerView rvDataAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (rvDataAnalysis == null) {
        break missingId;
      }

      id = R.id.sleep_mark;
      // The include is located as a plain View and then wrapped; LayoutSleepColorMarkBinding.bind
      // can throw for its own missing children before the remaining lookups here run.
      View sleepMark = ViewBindings.findChildViewById(rootView, id);
      if (sleepMark == null) {
        break missingId;
      }
      LayoutSleepColorMarkBinding binding_sleepMark = LayoutSleepColorMarkBinding.bind(sleepMark);

      id = R.id.space_time_hour;
      Space spaceTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (spaceTimeHour == null) {
        break missingId;
      }

      id = R.id.tv_sleep_time_hour;
      FontTextView tvSleepTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTimeHour == null) {
        break missingId;
      }

      id = R.id.tv_sleep_time_hour_unit;
      FontTextView tvSleepTimeHourUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTimeHourUnit == null) {
        break missingId;
      }

      id = R.id.tv_sleep_time_min;
      FontTextView tvSleepTimeMin = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTimeMin == null) {
        break missingId;
      }

      id = R.id.tv_sleep_time_min_unit;
      FontTextView tvSleepTimeMinUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTimeMinUnit == null) {
        break missingId;
      }

      id = R.id.tv_sleep_tips;
      FontTextView tvSleepTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTips == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException if the
      // root passed in is not a ScrollView.
      return new FragmentSleepDataBinding((ScrollView) rootView, clCalendar, flCharts,
          rlSelectedTimeline, rvDataAnalysis, binding_sleepMark, spaceTimeHour, tvSleepTimeHour,
          tvSleepTimeHourUnit, tvSleepTimeMin, tvSleepTimeMinUnit, tvSleepTips);
    }
    // getResourceName gives a package:type/entry name; if only tv_sleep_tips is missing, the
    // message ends in id/tv_sleep_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
