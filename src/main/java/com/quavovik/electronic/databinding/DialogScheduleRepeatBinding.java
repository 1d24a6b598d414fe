/*
 * Inflates or adopts the dialog_schedule_repeat layout and binds eleven children, including a
 * calendar view, a recycler view, a scroll view and a switch, to typed fields. The inflate
 * overloads create the view tree and hand its root to bind. bind resolves the ids one after
 * another and constructs the object only when all eleven were found, otherwise throwing with the
 * first absent id. Beyond holding these references the binding keeps no state, so adapters,
 * listeners and calendar setup are left to whoever owns the object.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.kyleduo.switchbutton.SwitchButton;
import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontAppCompatButton;
import com.quavovik.electronic.widget.FontTextView;

public final class DialogScheduleRepeatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btNext;

  @NonNull
  public final ImageButton btPrev;

  @NonNull
  public final FontAppCompatButton btnChoseCancel;

  @NonNull
  public final FontAppCompatButton btnChoseSure;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ConstraintLayout clCalendar;

  @NonNull
  public final RelativeLayout rlRepeat;

  @NonNull
  public final RecyclerView rvRepeat;

  @NonNull
  public final ScrollView svCalendar;

  @NonNull
  public final SwitchButton swRepeatOpen;

  @NonNull
  public final FontTextView tvCurrentCalendar;

  private DialogScheduleRepeatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btNext, @NonNull ImageButton btPrev,
      @NonNull FontAppCompatButton btnChoseCancel, @NonNull FontAppCompatButton btnChoseSure,
      @NonNull CalendarView calendarView, @NonNull ConstraintLayout clCalendar,
      @NonNull RelativeLayout rlRepeat, @NonNull RecyclerView rvRepeat, @NonNull ScrollView svCalendar,
      @NonNull SwitchButton swRepeatOpen, @NonNull FontTextView tvCurrentCalendar) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.btPrev = btPrev;
    this.btnChoseCancel = btnChoseCancel;
    this.btnChoseSure = btnChoseSure;
    this.calendarView = calendarView;
    this.clCalendar = clCalendar;
    this.rlRepeat = rlRepeat;
    this.rvRepeat = rvRepeat;
    this.svCalendar = svCalendar;
    this.swRepeatOpen = swRepeatOpen;
    this.tvCurrentCalendar = tvCurrentCalendar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root originally passed to bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static DialogScheduleRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no container layout params and its own layout_width and
    // layout_height take effect only when it is later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScheduleRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; true would return parent, and bind would
    // then look for the eleven ids under parent and cast parent instead.
    View root = inflater.inflate(R.layout.dialog_schedule_repeat, parent, false);
    // attachToParent true requires a non-null parent, because addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScheduleRepeatBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Worked order: if only sw_repeat_open were absent, the first nine lookups succeed, the
      // tenth breaks out, and the error names sw_repeat_open; with rv_repeat also absent,
      // rv_repeat would be named instead, as it is checked earlier.
      id = R.id.bt_next;
      ImageButton btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.bt_prev;
      ImageButton btPrev = ViewBindings.findChildViewById(rootView, id);
      if (btPrev == null) {
        break missingId;
      }

      id = R.id.btn_chose_cancel;
      FontAppCompatButton btnChoseCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnChoseCancel == null) {
        break missingId;
      }

      id = R.id.btn_chose_sure;
      FontAppCompatButton btnChoseSure = ViewBindings.findChildViewById(rootView, id);
      if (btnChoseSure == null) {
        break missingId;
      }

      id = R.id.calendarView;
      // findChildViewById is generic and casts to the declared type, so a child with this id that
      // is not a CalendarView fails with ClassCastException here rather than with the missing-view
      // message; the same holds for each typed lookup.
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.cl_calendar;
      ConstraintLayout clCalendar = ViewBindings.findChildViewById(rootView, id);
      if (clCalendar == null) {
        break missingId;
      }

      id = R.id.rl_repeat;
      RelativeLayout rlRepeat = ViewBindings.findChildViewById(rootView, id);
      if (rlRepeat == null) {
        break missingId;
      }

      id = R.id.rv_repeat;
      RecyclerView rvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (rvRepeat == null) {
        break missingId;
      }

      id = R.id.sv_calendar;
      // The scroll view and the constraint layout it appears alongside are looked up independently
      // by id, so the binding does not check how they are nested.
      ScrollView svCalendar = ViewBindings.findChildViewById(rootView, id);
      if (svCalendar == null) {
        break missingId;
      }

      id = R.id.sw_repeat_open;
      SwitchButton swRepeatOpen = ViewBindings.findChildViewById(rootView, id);
      if (swRepeatOpen == null) {
        break missingId;
      }

      id = R.id.tv_current_calendar;
      FontTextView tvCurrentCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentCalendar == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout; a different root
      // type throws ClassCastException at this point.
      return new DialogScheduleRepeatBinding((ConstraintLayout) rootView, btNext, btPrev,
          btnChoseCancel, btnChoseSure, calendarView, clCalendar, rlRepeat, rvRepeat, svCalendar,
          swRepeatOpen, tvCurrentCalendar);
    }
    // Only a break reaches this line, so id is the first id whose lookup returned null;
    // getResourceName converts it to its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
