/*
 * Abstract binding for dialog_calendar that holds one final reference per view with an id, set
 * once in the constructor and then valid for the binding's lifetime. Static factories either
 * inflate the layout or wrap an existing view. The overloads without a component pass
 * DataBindingUtil's default component and delegate to the deprecated overloads that take one
 * explicitly. Those overloads call ViewDataBinding's inflateInternal or bind with
 * R.layout.dialog_calendar.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontTextView;

/**
 * Data binding base for R.layout.dialog_calendar (no variables).
 */
public abstract class DialogCalendarBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btNext;

  @NonNull
  public final ImageButton btPrev;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ConstraintLayout frameLayout2;

  @NonNull
  public final RecyclerView rvMonthAndYear;

  @NonNull
  public final FontTextView tvCurrentCalendar;

  /**
   * Subclasses call this with the views already found in the layout; they are stored exactly as
   * given. _localFieldCount goes to ViewDataBinding as the number of observable fields it tracks.
   */
  protected DialogCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btNext, ImageButton btPrev, CalendarLayout calendarLayout,
      CalendarView calendarView, ConstraintLayout frameLayout2, RecyclerView rvMonthAndYear,
      FontTextView tvCurrentCalendar) {
    // The superclass must be built first, since it owns the root view and the component.
    super(_bindingComponent, _root, _localFieldCount);
    this.btNext = btNext;
    this.btPrev = btPrev;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.frameLayout2 = frameLayout2;
    this.rvMonthAndYear = rvMonthAndYear;
    this.tvCurrentCalendar = tvCurrentCalendar;
  }

  @NonNull
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are passed through unchanged; only the default component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout into root as asked and returns the binding for the new
    // root, typed by the generic argument.
    return ViewDataBinding.<DialogCalendarBinding>inflateInternal(inflater, R.layout.dialog_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, for callers that place the root view
    // themselves.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false is the form the one-argument inflate relies on.
    return ViewDataBinding.<DialogCalendarBinding>inflateInternal(inflater, R.layout.dialog_calendar, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_calendar instead of inflating a new one.
   */
  public static DialogCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type; the layout id selects
    // the binding for this layout.
    return (DialogCalendarBinding)bind(component, view, R.layout.dialog_calendar);
  }
}
