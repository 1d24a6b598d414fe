/*
 * Binds the schedule layout resource, including a CalendarLayout and CalendarView from the haibin
 * calendarview library, a RecyclerView for the schedule list, date text views and an included nav
 * bar, to typed fields. Either inflate method ends in bind, which can also wrap a root inflated
 * elsewhere. bind resolves each child in a fixed order and throws at the first one that is
 * missing. Otherwise it builds the instance through the private constructor, so every field is
 * non-null. getRoot returns the ConstraintLayout at the top.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontTextView;

public final class FragmentScheduleBinding implements ViewBinding {
  /**
   * getRoot returns this; bind casts the given root to ConstraintLayout, which throws
   * ClassCastException for any other root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Library widget types. findChildViewById is generic, so a view with this ID but of another
   * class fails with a ClassCastException when its result is assigned in bind, not with the
   * missing-view exception.
   */
  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final FrameLayout flCurrent;

  @NonNull
  public final ImageView ibCalendar;

  @NonNull
  public final ImageView ivAddSchedule;

  /**
   * A binding for the included nav bar layout, not a view; its own fields reach the views inside
   * it.
   */
  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final RelativeLayout rlToolsContainer;

  @NonNull
  public final RecyclerView rvScheduleList;

  @NonNull
  public final FontTextView tvCurrentDay;

  @NonNull
  public final FontTextView tvLunar;

  @NonNull
  public final FontTextView tvMonthDay;

  @NonNull
  public final FontTextView tvYear;

  /**
   * Private, so instances come only from bind once every view has been found; it stores each
   * reference as given.
   */
  private FragmentScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull FrameLayout flCurrent, @NonNull ImageView ibCalendar,
      @NonNull ImageView ivAddSchedule, @NonNull NavBarLayoutBinding navBar,
      @NonNull RelativeLayout rlToolsContainer, @NonNull RecyclerView rvScheduleList,
      @NonNull FontTextView tvCurrentDay, @NonNull FontTextView tvLunar,
      @NonNull FontTextView tvMonthDay, @NonNull FontTextView tvYear) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.flCurrent = flCurrent;
    this.ibCalendar = ibCalendar;
    this.ivAddSchedule = ivAddSchedule;
    this.navBar = navBar;
    this.rlToolsContainer = rlToolsContainer;
    this.rvScheduleList = rvScheduleList;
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
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout params. The addView
    // below attaches the root and throws a NullPointerException when attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.fragment_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // calendarLayout is checked first, so if it is missing no other view is looked at and the
      // exception names it.
      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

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

      id = R.id.iv_add_schedule;
      ImageView ivAddSchedule = ViewBindings.findChildViewById(rootView, id);
      if (ivAddSchedule == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      // The nav bar include is found as a plain View and wrapped by NavBarLayoutBinding.bind,
      // which checks its inner views and may throw on its own.
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.rl_tools_container;
      RelativeLayout rlToolsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlToolsContainer == null) {
        break missingId;
      }

      id = R.id.rv_schedule_list;
      RecyclerView rvScheduleList = ViewBindings.findChildViewById(rootView, id);
      if (rvScheduleList == null) {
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

      // Reached only when all twelve lookups returned non-null.
      return new FragmentScheduleBinding((ConstraintLayout) rootView, calendarLayout, calendarView,
          flCurrent, ibCalendar, ivAddSchedule, binding_navBar, rlToolsContainer, rvScheduleList,
          tvCurrentDay, tvLunar, tvMonthDay, tvYear);
    }
    // Reached only via a break; id still holds the last ID assigned, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
