/*
 * Holds typed references to the views of the fragment_sleep_detection layout, so callers reach
 * them as fields instead of repeated id lookups. A caller gets an instance from inflate, which
 * builds the layout and then hands its root to bind, or from bind on a view tree that is already
 * inflated. bind looks up ten views by id in a fixed order and wraps the layout_navbar child in
 * its own NavBarLayoutBinding. The first lookup that finds nothing stops the walk and makes bind
 * throw, so a returned instance has every field set. All fields are final and are assigned once,
 * in the private constructor.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontTextView;

public final class FragmentSleepDetectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the included navigation bar layout rather than holding a raw view, so the navbar's own
   * child views are reached through this nested binding.
   */
  @NonNull
  public final NavBarLayoutBinding layoutNavbar;

  @NonNull
  public final RelativeLayout rlEndTime;

  @NonNull
  public final RelativeLayout rlStartTime;

  @NonNull
  public final FontTextView tvStatusTitle;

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

  @NonNull
  public final View vLine01;

  @NonNull
  public final View vLine02;

  /**
   * Private, so instances come only from bind, which has already checked each argument against
   * null before calling it.
   */
  private FragmentSleepDetectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavBarLayoutBinding layoutNavbar, @NonNull RelativeLayout rlEndTime,
      @NonNull RelativeLayout rlStartTime, @NonNull FontTextView tvStatusTitle,
      @NonNull FontTextView tvSwEndTime, @NonNull FontTextView tvSwStartTime,
      @NonNull FontTextView tvSwStatusClose, @NonNull FontTextView tvSwStatusOpenAllDay,
      @NonNull FontTextView tvSwStatusSwTimeOpen, @NonNull View vLine01, @NonNull View vLine02) {
    this.rootView = rootView;
    this.layoutNavbar = layoutNavbar;
    this.rlEndTime = rlEndTime;
    this.rlStartTime = rlStartTime;
    this.tvStatusTitle = tvStatusTitle;
    this.tvSwEndTime = tvSwEndTime;
    this.tvSwStartTime = tvSwStartTime;
    this.tvSwStatusClose = tvSwStatusClose;
    this.tvSwStatusOpenAllDay = tvSwStatusOpenAllDay;
    this.tvSwStatusSwTimeOpen = tvSwStatusSwTimeOpen;
    this.vLine01 = vLine01;
    this.vLine02 = vLine02;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSleepDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no parent-derived layout params for the root, and the
    // root stays detached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSleepDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be built from the XML. Attaching
    // is forced off here because an attaching inflate returns the parent instead of the layout
    // root, and bind would then be handed the wrong view.
    View root = inflater.inflate(R.layout.fragment_sleep_detection, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSleepDetectionBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id it is about to look up before looking, so a break out of this
    // labeled block leaves id naming the first view that was not found. For example, if
    // rl_start_time and tv_status_title are both absent, only rl_start_time is reported, because
    // the walk stops there.
    missingId: {
      id = R.id.layout_navbar;
      // The included navbar is fetched as a plain View and then wrapped. On a miss the code simply
      // falls out of the if and reaches the same throw that a break would, with id still set to
      // layout_navbar.
      View layoutNavbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutNavbar != null) {
        NavBarLayoutBinding binding_layoutNavbar = NavBarLayoutBinding.bind(layoutNavbar);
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

        id = R.id.tv_status_title;
        FontTextView tvStatusTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvStatusTitle == null) {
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

        id = R.id.v_line_01;
        View vLine01 = ViewBindings.findChildViewById(rootView, id);
        if (vLine01 == null) {
          break missingId;
        }

        id = R.id.v_line_02;
        View vLine02 = ViewBindings.findChildViewById(rootView, id);
        if (vLine02 == null) {
          break missingId;
        }

        // The cast assumes the layout root is a ConstraintLayout; a view tree with any other root
        // type fails here with ClassCastException.
        return new FragmentSleepDetectionBinding((ConstraintLayout) rootView,
            binding_layoutNavbar, rlEndTime, rlStartTime, tvStatusTitle, tvSwEndTime,
            tvSwStartTime, tvSwStatusClose, tvSwStatusOpenAllDay, tvSwStatusSwTimeOpen, vLine01,
            vLine02);
      }
    }
    // getResourceName gives the full name, for example com.quavovik.electronic:id/rl_end_time, so
    // the message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with a NullPointerException instead of returning null, so callers never receive a
    // partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
