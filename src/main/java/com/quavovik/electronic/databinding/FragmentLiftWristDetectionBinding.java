/*
 * Binds fragment_lift_wrist_detection, a LinearLayout screen with a nav bar, start and end time
 * rows, and text views for three status options and the two time values. Callers get an instance
 * from inflate or bind. bind checks eight ids in a fixed order, wraps the included nav bar in
 * NavBarLayoutBinding, and throws a NullPointerException naming the first absent view. All fields
 * are final and set once in the private constructor, so the binding holds fixed references into
 * one inflated tree.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontTextView;

public final class FragmentLiftWristDetectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final RelativeLayout rlEndTime;

  @NonNull
  public final RelativeLayout rlStartTime;

  @NonNull
  public final FontTextView tvSwEndTime;

  @NonNull
  public final FontTextView tvSwStartTime;

  @NonNull
  public final FontTextView tvSwStatusClose;

  @NonNull
  public final FontTextView tvSwStatusOpenAllDay;

  @NonNull
  public final FontTextView tvSwStatusSwTimeOpen;

  /**
   * Takes views that are already located; it is kept private so that each argument has passed
   * bind's null checks.
   */
  private FragmentLiftWristDetectionBinding(@NonNull LinearLayout rootView,
      @NonNull NavBarLayoutBinding navBar, @NonNull RelativeLayout rlEndTime,
      @NonNull RelativeLayout rlStartTime, @NonNull FontTextView tvSwEndTime,
      @NonNull FontTextView tvSwStartTime, @NonNull FontTextView tvSwStatusClose,
      @NonNull FontTextView tvSwStatusOpenAllDay, @NonNull FontTextView tvSwStatusSwTimeOpen) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.rlEndTime = rlEndTime;
    this.rlStartTime = rlStartTime;
    this.tvSwEndTime = tvSwEndTime;
    this.tvSwStartTime = tvSwStartTime;
    this.tvSwStatusClose = tvSwStatusClose;
    this.tvSwStatusOpenAllDay = tvSwStatusOpenAllDay;
    this.tvSwStatusSwTimeOpen = tvSwStatusSwTimeOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiftWristDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-based layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiftWristDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through. The root is added by hand below, so bind always
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_lift_wrist_detection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiftWristDetectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each id is stored before its lookup so that, if the lookup fails, the break leaves id
      // naming that view. For example, if nav_bar is found but rl_end_time is not, the message
      // names rl_end_time.
      id = R.id.nav_bar;
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      // Only the included nav bar's root is found here; its children are reached through the
      // nested binding.
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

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

      id = R.id.tv_sw_status_close;
      FontTextView tvSwStatusClose = ViewBindings.findChildViewById(rootView, id);
      if (tvSwStatusClose == null) {
        break missingId;
      }

      id = R.id.tv_sw_status_open_all_day;
      FontTextView tvSwStatusOpenAllDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSwStatusOpenAllDay == null) {
        break missingId;
      }

      id = R.id.tv_sw_status_sw_time_open;
      FontTextView tvSwStatusSwTimeOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvSwStatusSwTimeOpen == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, and the cast assumes a
      // LinearLayout root.
      return new FragmentLiftWristDetectionBinding((LinearLayout) rootView, binding_navBar,
          rlEndTime, rlStartTime, tvSwEndTime, tvSwStartTime, tvSwStatusClose,
          tvSwStatusOpenAllDay, tvSwStatusSwTimeOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
