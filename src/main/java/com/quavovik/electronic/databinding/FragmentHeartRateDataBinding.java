/*
 * Exposes the views of the fragment_heart_rate_data layout as typed fields; the layout's root is a
 * ScrollView. The fields are a calendar ConstraintLayout, a chart FrameLayout, a
 * CalendarSelectorLayout, a RecyclerView and three FontTextViews. inflate creates the layout and
 * hands its root to bind. bind finds each child by id in a fixed order and builds the object only
 * if all exist; otherwise it throws an exception naming the first missing id.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.CalendarSelectorLayout;
import com.quavovik.electronic.widget.FontTextView;

public final class FragmentHeartRateDataBinding implements ViewBinding {
  /**
   * The root here is a ScrollView rather than a ConstraintLayout or FrameLayout, and getRoot
   * returns it with that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clCalendar;

  @NonNull
  public final FrameLayout flCharts;

  /**
   * The view under rl_selected_timeline must be a CalendarSelectorLayout or a subclass. Otherwise
   * the generic result of findChildViewById fails with ClassCastException on assignment.
   */
  @NonNull
  public final CalendarSelectorLayout rlSelectedTimeline;

  @NonNull
  public final RecyclerView rvDataAnalysis;

  @NonNull
  public final FontTextView tvHeartRateNumber;

  @NonNull
  public final FontTextView tvHeartRateTime;

  /**
   * Found under tv_heartrate_unit, spelled without the underscore used by tv_heart_rate_number and
   * tv_heart_rate_time. Renaming the id in the layout means changing bind as well.
   */
  @NonNull
  public final FontTextView tvHeartrateUnit;

  private FragmentHeartRateDataBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clCalendar, @NonNull FrameLayout flCharts,
      @NonNull CalendarSelectorLayout rlSelectedTimeline, @NonNull RecyclerView rvDataAnalysis,
      @NonNull FontTextView tvHeartRateNumber, @NonNull FontTextView tvHeartRateTime,
      @NonNull FontTextView tvHeartrateUnit) {
    this.rootView = rootView;
    this.clCalendar = clCalendar;
    this.flCharts = flCharts;
    this.rlSelectedTimeline = rlSelectedTimeline;
    this.rvDataAnalysis = rvDataAnalysis;
    this.tvHeartRateNumber = tvHeartRateNumber;
    this.tvHeartRateTime = tvHeartRateTime;
    this.tvHeartrateUnit = tvHeartrateUnit;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeartRateDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back unattached, and its layout_ attributes are not applied
    // until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeartRateDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflater returns the ScrollView root that bind expects.
    View root = inflater.inflate(R.layout.fragment_heart_rate_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeartRateDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Order matters only for the error: if cl_calendar and tv_heartrate_unit are both missing, the
    // message names cl_calendar.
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

      id = R.id.tv_heart_rate_number;
      FontTextView tvHeartRateNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateNumber == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate_time;
      FontTextView tvHeartRateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateTime == null) {
        break missingId;
      }

      id = R.id.tv_heartrate_unit;
      FontTextView tvHeartrateUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartrateUnit == null) {
        break missingId;
      }

      // The ScrollView cast fails with ClassCastException if the layout root is of another type.
      return new FragmentHeartRateDataBinding((ScrollView) rootView, clCalendar, flCharts,
          rlSelectedTimeline, rvDataAnalysis, tvHeartRateNumber, tvHeartRateTime, tvHeartrateUnit);
    }
    // Builds the reported name from the last id set before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
