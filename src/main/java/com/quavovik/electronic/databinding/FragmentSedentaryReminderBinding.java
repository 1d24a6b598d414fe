/*
 * Gives typed access to the named views of the fragment_sedentary_reminder layout: a LinearLayout
 * root, the included nav bar wrapped as its own binding, a lunch-break ConstraintLayout, four
 * RelativeLayout rows, two SwitchButton toggles and eight FontTextView labels. inflate builds the
 * tree from the layout resource and passes it to bind, and bind can also wrap a tree that already
 * exists. The private constructor is reached only from bind after all sixteen lookups succeed, so
 * a returned binding never holds a null reference; a missing view instead ends in an exception
 * naming it.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontTextView;

public final class FragmentSedentaryReminderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose covariant LinearLayout return type spares
   * callers a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clFreeLunchBreak;

  /**
   * A nested binding rather than a view: the nav bar's own children are reached through its
   * fields, and its root view through navBar.getRoot().
   */
  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final RelativeLayout rlDetectionBell;

  @NonNull
  public final RelativeLayout rlDetectionTime;

  @NonNull
  public final RelativeLayout rlEndTime;

  @NonNull
  public final RelativeLayout rlStartTime;

  @NonNull
  public final SwitchButton swSedentaryReminder;

  @NonNull
  public final SwitchButton swSedentaryReminderFreeLunchBreak;

  @NonNull
  public final FontTextView tvDetectionBell;

  @NonNull
  public final FontTextView tvDetectionTime;

  @NonNull
  public final FontTextView tvSedentaryFreeLunchBreakSwDesc;

  @NonNull
  public final FontTextView tvSedentaryFreeLunchBreakSwTitle;

  @NonNull
  public final FontTextView tvSedentarySwDesc;

  @NonNull
  public final FontTextView tvSedentarySwTitle;

  @NonNull
  public final FontTextView tvSwEndTime;

  @NonNull
  public final FontTextView tvSwStartTime;

  /**
   * Parameter order must match the argument list in bind, because many neighbouring parameters
   * share a type and a swapped pair of RelativeLayouts or FontTextViews would still compile.
   */
  private FragmentSedentaryReminderBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clFreeLunchBreak, @NonNull NavBarLayoutBinding navBar,
      @NonNull RelativeLayout rlDetectionBell, @NonNull RelativeLayout rlDetectionTime,
      @NonNull RelativeLayout rlEndTime, @NonNull RelativeLayout rlStartTime,
      @NonNull SwitchButton swSedentaryReminder,
      @NonNull SwitchButton swSedentaryReminderFreeLunchBreak,
      @NonNull FontTextView tvDetectionBell, @NonNull FontTextView tvDetectionTime,
      @NonNull FontTextView tvSedentaryFreeLunchBreakSwDesc,
      @NonNull FontTextView tvSedentaryFreeLunchBreakSwTitle,
      @NonNull FontTextView tvSedentarySwDesc, @NonNull FontTextView tvSedentarySwTitle,
      @NonNull FontTextView tvSwEndTime, @NonNull FontTextView tvSwStartTime) {
    this.rootView = rootView;
    this.clFreeLunchBreak = clFreeLunchBreak;
    this.navBar = navBar;
    this.rlDetectionBell = rlDetectionBell;
    this.rlDetectionTime = rlDetectionTime;
    this.rlEndTime = rlEndTime;
    this.rlStartTime = rlStartTime;
    this.swSedentaryReminder = swSedentaryReminder;
    this.swSedentaryReminderFreeLunchBreak = swSedentaryReminderFreeLunchBreak;
    this.tvDetectionBell = tvDetectionBell;
    this.tvDetectionTime = tvDetectionTime;
    this.tvSedentaryFreeLunchBreakSwDesc = tvSedentaryFreeLunchBreakSwDesc;
    this.tvSedentaryFreeLunchBreakSwTitle = tvSedentaryFreeLunchBreakSwTitle;
    this.tvSedentarySwDesc = tvSedentarySwDesc;
    this.tvSedentarySwTitle = tvSedentarySwTitle;
    this.tvSwEndTime = tvSwEndTime;
    this.tvSwStartTime = tvSwStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSedentaryReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout parameters from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSedentaryReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so parent is used only to generate layout parameters; the attach
    // happens in the next step, which is why attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sedentary_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSedentaryReminderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it, and id is
    // reassigned before every lookup so that path can name whichever view was missing.
    missingId: {
      id = R.id.cl_free_lunch_break;
      ConstraintLayout clFreeLunchBreak = ViewBindings.findChildViewById(rootView, id);
      if (clFreeLunchBreak == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      // The include is found as a plain View by the id set on its tag; NavBarLayoutBinding.bind
      // then resolves the nav bar's children and can throw its own missing-view error before the
      // later lookups here run.
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.rl_detection_bell;
      RelativeLayout rlDetectionBell = ViewBindings.findChildViewById(rootView, id);
      if (rlDetectionBell == null) {
        break missingId;
      }

      id = R.id.rl_detection_time;
      RelativeLayout rlDetectionTime = ViewBindings.findChildViewById(rootView, id);
      if (rlDetectionTime == null) {
        break missingId;
      }

      id = R.id.rl_end_time;
      RelativeLayout rlEndTime = ViewBindings.findChildViewById(rootView, id);
      if (rlEndTime == null) {
        break missingId;
      }

      id = R.id.rl_start_time;
      RelativeLayout rlStartTime = ViewBindings.findChildViewById(rootView, id);
      if (rlStartTime == null) {
        break missingId;
      }

      // The two toggles are told apart only by id, so this lookup and the next must keep their ids
      // paired with the matching fields.
      id = R.id.sw_sedentary_reminder;
      SwitchButton swSedentaryReminder = ViewBindings.findChildViewById(rootView, id);
      if (swSedentaryReminder == null) {
        break missingId;
      }

      id = R.id.sw_sedentary_reminder_free_lunch_break;
      SwitchButton swSedentaryReminderFreeLunchBreak = ViewBindings.findChildViewById(rootView, id);
      if (swSedentaryReminderFreeLunchBreak == null) {
        break missingId;
      }

      id = R.id.tv_detection_bell;
      FontTextView tvDetectionBell = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectionBell == null) {
        break missingId;
      }

      id = R.id.tv_detection_time;
      FontTextView tvDetectionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectionTime == null) {
        break missingId;
      }

      id = R.id.tv_sedentary_free_lunch_break_sw_desc;
      FontTextView tvSedentaryFreeLunchBreakSwDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSedentaryFreeLunchBreakSwDesc == null) {
        break missingId;
      }

      id = R.id.tv_sedentary_free_lunch_break_sw_title;
      FontTextView tvSedentaryFreeLunchBreakSwTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSedentaryFreeLunchBreakSwTitle == null) {
        break missingId;
      }

      id = R.id.tv_sedentary_sw_desc;
      FontTextView tvSedentarySwDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSedentarySwDesc == null) {
        break missingId;
      }

      id = R.id.tv_sedentary_sw_title;
      FontTextView tvSedentarySwTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSedentarySwTitle == null) {
        break missingId;
      }

      id = R.id.tv_sw_end_time;
      FontTextView tvSwEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSwEndTime == null) {
        break missingId;
      }

      id = R.id.tv_sw_start_time;
      FontTextView tvSwStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSwStartTime == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view; the cast throws ClassCastException if
      // the root passed to bind is not a LinearLayout.
      return new FragmentSedentaryReminderBinding((LinearLayout) rootView, clFreeLunchBreak,
          binding_navBar, rlDetectionBell, rlDetectionTime, rlEndTime, rlStartTime,
          swSedentaryReminder, swSedentaryReminderFreeLunchBreak, tvDetectionBell, tvDetectionTime,
          tvSedentaryFreeLunchBreakSwDesc, tvSedentaryFreeLunchBreakSwTitle, tvSedentarySwDesc,
          tvSedentarySwTitle, tvSwEndTime, tvSwStartTime);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name; if only
    // tv_sw_start_time, the last lookup, is missing, the message ends in id/tv_sw_start_time.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so code that wants to handle a layout
    // lacking a required view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
