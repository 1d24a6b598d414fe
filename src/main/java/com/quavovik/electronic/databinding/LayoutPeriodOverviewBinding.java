/*
 * Holds typed references to the views of layout_period_overview, whose root is a ConstraintLayout.
 * Both inflate overloads inflate that layout without attaching it, add the result to the parent
 * themselves when asked, and then pass the root to bind. bind looks up each required child by id
 * in a fixed order. The first child it cannot find stops the lookup and raises a
 * NullPointerException naming that id, so a returned binding always has every field set. The
 * rl_mark child is wrapped in its own LayoutPeriodColorMarkBinding, so its inner views are reached
 * through rlMark.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontTextView;

public final class LayoutPeriodOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ConstraintLayout clOverview;

  @NonNull
  public final FrameLayout flCurrent;

  @NonNull
  public final ImageView ibCalendar;

  /**
   * Nested binding for the rl_mark view. bind builds it from the found view, so this field holds
   * the binding rather than the view.
   */
  @NonNull
  public final LayoutPeriodColorMarkBinding rlMark;

  @NonNull
  public final RelativeLayout rlToolsContainer;

  @NonNull
  public final FontTextView tvCurrentDay;

  @NonNull
  public final FontTextView tvLunar;

  @NonNull
  public final FontTextView tvMonthDay;

  @NonNull
  public final FontTextView tvYear;

  private LayoutPeriodOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarView, @NonNull ConstraintLayout clOverview,
      @NonNull FrameLayout flCurrent, @NonNull ImageView ibCalendar,
      @NonNull LayoutPeriodColorMarkBinding rlMark, @NonNull RelativeLayout rlToolsContainer,
      @NonNull FontTextView tvCurrentDay, @NonNull FontTextView tvLunar,
      @NonNull FontTextView tvMonthDay, @NonNull FontTextView tvYear) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.clOverview = clOverview;
    this.flCurrent = flCurrent;
    this.ibCalendar = ibCalendar;
    this.rlMark = rlMark;
    this.rlToolsContainer = rlToolsContainer;
    this.tvCurrentDay = tvCurrentDay;
    this.tvLunar = tvLunar;
    this.tvMonthDay = tvMonthDay;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeriodOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeriodOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent while leaving the attaching to the branch below.
    View root = inflater.inflate(R.layout.layout_period_overview, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeriodOverviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      // The root itself serves as clOverview. The cast throws ClassCastException if bind is given
      // a root that is not a ConstraintLayout.
      ConstraintLayout clOverview = (ConstraintLayout) rootView;

      id = R.id.fl_current;
      FrameLayout flCurrent = ViewBindings.findChildViewById(rootView, id);
      if (flCurrent == null) {
        break missingId;
      }

      id = R.id.ib_calendar;
      ImageView ibCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ibCalendar == null) {
        break missingId;
      }

      id = R.id.rl_mark;
      View rlMark = ViewBindings.findChildViewById(rootView, id);
      if (rlMark == null) {
        break missingId;
      }
      // Wraps the found view in its own binding, so callers reach the mark layout's children
      // through rlMark.
      LayoutPeriodColorMarkBinding binding_rlMark = LayoutPeriodColorMarkBinding.bind(rlMark);

      id = R.id.rl_tools_container;
      RelativeLayout rlToolsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlToolsContainer == null) {
        break missingId;
      }

      id = R.id.tv_current_day;
      FontTextView tvCurrentDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDay == null) {
        break missingId;
      }

      id = R.id.tv_lunar;
      FontTextView tvLunar = ViewBindings.findChildViewById(rootView, id);
      if (tvLunar == null) {
        break missingId;
      }

      id = R.id.tv_month_day;
      FontTextView tvMonthDay = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthDay == null) {
        break missingId;
      }

      id = R.id.tv_year;
      FontTextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      return new LayoutPeriodOverviewBinding((ConstraintLayout) rootView, calendarView, clOverview,
          flCurrent, ibCalendar, binding_rlMark, rlToolsContainer, tvCurrentDay, tvLunar,
          tvMonthDay, tvYear);
    }
    // id still holds the last id tried, so the message names the exact child that was missing. For
    // example, if only tv_lunar is absent, the message carries the resource name of tv_lunar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
