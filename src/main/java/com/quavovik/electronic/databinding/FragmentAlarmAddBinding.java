/*
 * Gives typed access to the views of R.layout.fragment_alarm_add: two buttons, two WheelView
 * pickers, the included nav bar, a time row container, a RecyclerView and a set of text views.
 * inflate builds the layout and passes its root to bind, and a caller can also call bind directly
 * on an existing hierarchy. bind looks up the IDs in a fixed order, binds the included nav bar
 * through NavBarLayoutBinding, and passes everything to the private constructor. The first ID that
 * is absent ends the lookups with a NullPointerException that carries that ID's resource name, so
 * no partly filled instance is ever returned.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontAppCompatButton;
import com.quavovik.electronic.widget.FontTextView;

public final class FragmentAlarmAddBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the passed root to ConstraintLayout, so that layout element
   * must have this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontAppCompatButton btnAddAlarm;

  @NonNull
  public final FontAppCompatButton btnDelAlarm;

  /**
   * The hour and min fields are WheelView pickers from the com.contrarywind library; this class
   * only holds them, and any setup such as adapters is left to the caller.
   */
  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView min;

  /**
   * Binding of the included nav bar layout, so its children are reached through navBar rather than
   * by separate fields here.
   */
  @NonNull
  public final NavBarLayoutBinding navBar;

  /**
   * A ConstraintLayout nested inside the root, found by its own ID like any other child.
   */
  @NonNull
  public final ConstraintLayout rlTimeRow;

  /**
   * Holds the RecyclerView only; its adapter and layout manager must be set by the caller before
   * it shows items.
   */
  @NonNull
  public final RecyclerView rvRepeat;

  @NonNull
  public final FontTextView tvAlarmBell;

  @NonNull
  public final FontTextView tvAlarmBellAlarmTime;

  @NonNull
  public final FontTextView tvAlarmBellAlarmTimeTitle;

  @NonNull
  public final FontTextView tvAlarmBellInterval;

  @NonNull
  public final FontTextView tvAlarmBellIntervalTitle;

  @NonNull
  public final FontTextView tvAlarmName;

  @NonNull
  public final FontTextView tvAlarmNameTitle;

  @NonNull
  public final FontTextView tvBellNameTitle;

  @NonNull
  public final FontTextView tvDot;

  private FragmentAlarmAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontAppCompatButton btnAddAlarm, @NonNull FontAppCompatButton btnDelAlarm,
      @NonNull WheelView hour, @NonNull WheelView min, @NonNull NavBarLayoutBinding navBar,
      @NonNull ConstraintLayout rlTimeRow, @NonNull RecyclerView rvRepeat,
      @NonNull FontTextView tvAlarmBell, @NonNull FontTextView tvAlarmBellAlarmTime,
      @NonNull FontTextView tvAlarmBellAlarmTimeTitle, @NonNull FontTextView tvAlarmBellInterval,
      @NonNull FontTextView tvAlarmBellIntervalTitle, @NonNull FontTextView tvAlarmName,
      @NonNull FontTextView tvAlarmNameTitle, @NonNull FontTextView tvBellNameTitle,
      @NonNull FontTextView tvDot) {
    this.rootView = rootView;
    this.btnAddAlarm = btnAddAlarm;
    this.btnDelAlarm = btnDelAlarm;
    this.hour = hour;
    this.min = min;
    this.navBar = navBar;
    this.rlTimeRow = rlTimeRow;
    this.rvRepeat = rvRepeat;
    this.tvAlarmBell = tvAlarmBell;
    this.tvAlarmBellAlarmTime = tvAlarmBellAlarmTime;
    this.tvAlarmBellAlarmTimeTitle = tvAlarmBellAlarmTimeTitle;
    this.tvAlarmBellInterval = tvAlarmBellInterval;
    this.tvAlarmBellIntervalTitle = tvAlarmBellIntervalTitle;
    this.tvAlarmName = tvAlarmName;
    this.tvAlarmNameTitle = tvAlarmNameTitle;
    this.tvBellNameTitle = tvBellNameTitle;
    this.tvDot = tvDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlarmAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlarmAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the new root, not the parent, while
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_alarm_add, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlarmAddBinding bind(@NonNull View rootView) {
    // CHECKSTYLE:OFF
    int id;
    // Each lookup first stores its ID in id, so a break out of this block leaves id pointing at
    // the view that could not be found.
    missingId: {
      id = R.id.btn_add_alarm;
      // ViewBindings.findChildViewById searches the descendants of rootView, and its result is
      // typed by the variable it is assigned to.
      FontAppCompatButton btnAddAlarm = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAlarm == null) {
        break missingId;
      }

      id = R.id.btn_del_alarm;
      FontAppCompatButton btnDelAlarm = ViewBindings.findChildViewById(rootView, id);
      if (btnDelAlarm == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      // The included nav bar is found as a plain View first, so that a missing include reports
      // R.id.nav_bar rather than failing inside the nested bind.
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      // NavBarLayoutBinding.bind resolves the nav bar's own children and throws the same kind of
      // error if one of them is missing.
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.rl_time_row;
      ConstraintLayout rlTimeRow = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeRow == null) {
        break missingId;
      }

      id = R.id.rv_repeat;
      RecyclerView rvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (rvRepeat == null) {
        break missingId;
      }

      id = R.id.tv_alarm_bell;
      FontTextView tvAlarmBell = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmBell == null) {
        break missingId;
      }

      id = R.id.tv_alarm_bell_alarm_time;
      FontTextView tvAlarmBellAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmBellAlarmTime == null) {
        break missingId;
      }

      id = R.id.tv_alarm_bell_alarm_time_title;
      FontTextView tvAlarmBellAlarmTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmBellAlarmTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_alarm_bell_interval;
      FontTextView tvAlarmBellInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmBellInterval == null) {
        break missingId;
      }

      id = R.id.tv_alarm_bell_interval_title;
      FontTextView tvAlarmBellIntervalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmBellIntervalTitle == null) {
        break missingId;
      }

      id = R.id.tv_alarm_name;
      FontTextView tvAlarmName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmName == null) {
        break missingId;
      }

      id = R.id.tv_alarm_name_title;
      FontTextView tvAlarmNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_bell_name_title;
      FontTextView tvBellNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBellNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_dot;
      FontTextView tvDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDot == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed, in the order the constructor expects.
      return new FragmentAlarmAddBinding((ConstraintLayout) rootView, btnAddAlarm, btnDelAlarm,
          hour, min, binding_navBar, rlTimeRow, rvRepeat, tvAlarmBell, tvAlarmBellAlarmTime,
          tvAlarmBellAlarmTimeTitle, tvAlarmBellInterval, tvAlarmBellIntervalTitle, tvAlarmName,
          tvAlarmNameTitle, tvBellNameTitle, tvDot);
    }
    // Turns the saved numeric ID into its resource name; for example, if tv_dot is absent, the
    // message ends with a name in the form package:id/tv_dot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    // CHECKSTYLE:ON
  }
}
