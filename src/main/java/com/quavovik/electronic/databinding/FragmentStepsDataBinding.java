/*
 * Binds the step-data screen, which is a scrolling root holding a calendar area, a week summary, a
 * chart container, a timeline selector, an analysis list and three step text views. The inflate
 * overloads load the layout and defer to bind. Bind resolves each child by ID in a set order and
 * stops at the first one missing, reporting its resource name instead of returning a partial
 * binding. The week summary is wrapped in its own binding, so its inner views are typed through
 * that object.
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

public final class FragmentStepsDataBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clCalendar;

  /**
   * This is a nested binding, not a view, because the week summary's children are reached through
   * it.
   */
  @NonNull
  public final ItemStepsWeekAnalysisBinding clWeekData;

  @NonNull
  public final FrameLayout flCharts;

  @NonNull
  public final CalendarSelectorLayout rlSelectedTimeline;

  @NonNull
  public final RecyclerView rvDataAnalysis;

  @NonNull
  public final FontTextView tvStepNumber;

  @NonNull
  public final FontTextView tvStepTime;

  @NonNull
  public final FontTextView tvStepUnit;

  private FragmentStepsDataBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clCalendar, @NonNull ItemStepsWeekAnalysisBinding clWeekData,
      @NonNull FrameLayout flCharts, @NonNull CalendarSelectorLayout rlSelectedTimeline,
      @NonNull RecyclerView rvDataAnalysis, @NonNull FontTextView tvStepNumber,
      @NonNull FontTextView tvStepTime, @NonNull FontTextView tvStepUnit) {
    this.rootView = rootView;
    this.clCalendar = clCalendar;
    this.clWeekData = clWeekData;
    this.flCharts = flCharts;
    this.rlSelectedTimeline = rlSelectedTimeline;
    this.rvDataAnalysis = rvDataAnalysis;
    this.tvStepNumber = tvStepNumber;
    this.tvStepTime = tvStepTime;
    this.tvStepUnit = tvStepUnit;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepsDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params and stays detached until
    // the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root rather than the parent, which
    // bind expects; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_steps_data, parent, false);
    if (attachToParent) {
      // Passing true requires a non-null parent, because the view is attached here by hand rather
      // than by the inflater.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepsDataBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.cl_calendar;
      ConstraintLayout clCalendar = ViewBindings.findChildViewById(rootView, id);
      if (clCalendar == null) {
        break missingId;
      }

      id = R.id.cl_week_data;
      View clWeekData = ViewBindings.findChildViewById(rootView, id);
      if (clWeekData == null) {
        break missingId;
      }
      // Binding happens only after the null check, so the week summary's own lookups run only when
      // its root view exists.
      ItemStepsWeekAnalysisBinding binding_clWeekData = ItemStepsWeekAnalysisBinding.bind(clWeekData);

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

      id = R.id.tv_step_number;
      FontTextView tvStepNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStepNumber == null) {
        break missingId;
      }

      id = R.id.tv_step_time;
      FontTextView tvStepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTime == null) {
        break missingId;
      }

      id = R.id.tv_step_unit;
      FontTextView tvStepUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvStepUnit == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; a layout with any other root type
      // fails here with a ClassCastException.
      return new FragmentStepsDataBinding((ScrollView) rootView, clCalendar, binding_clWeekData,
          flCharts, rlSelectedTimeline, rvDataAnalysis, tvStepNumber, tvStepTime, tvStepUnit);
    }
    // The lookups run in order, so id holds the first missing view. For example, if every view is
    // present except tv_step_unit, the message ends with a name of the form
    // package:id/tv_step_unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
