/*
 * Connects the schedule-add layout resource to typed fields: a save button, three icon images,
 * three row containers with their labels, a text input with its layout, two plain divider views
 * and an included nav bar. Both inflate methods finish in bind, which also accepts a root inflated
 * elsewhere. bind finds each required child in a fixed order and stops at the first one missing.
 * It wraps the nav bar include in NavBarLayoutBinding and passes the results to the private
 * constructor, so a returned binding never holds a null field. getRoot exposes the
 * ConstraintLayout at the top of the layout.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.CustomTextareaEditText;
import com.quavovik.electronic.widget.FontAppCompatButton;
import com.quavovik.electronic.widget.FontTextView;

public final class FragmentScheduleAddBinding implements ViewBinding {
  /**
   * The top-level layout; bind casts the supplied root to ConstraintLayout, so any other root type
   * fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontAppCompatButton btnSave;

  @NonNull
  public final ImageView ivIconAlarm;

  @NonNull
  public final ImageView ivIconReminder;

  @NonNull
  public final ImageView ivIconRepeat;

  @NonNull
  public final ConstraintLayout llListCard;

  /**
   * A nested binding for the included nav bar, not a view; reach its inner views through its own
   * fields.
   */
  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final RelativeLayout rlBell;

  @NonNull
  public final RelativeLayout rlReminder;

  @NonNull
  public final RelativeLayout rlRepeat;

  @NonNull
  public final CustomTextareaEditText tietScheduleName;

  @NonNull
  public final TextInputLayout tilScheduleName;

  @NonNull
  public final FontTextView tvBell;

  @NonNull
  public final FontTextView tvReminder;

  @NonNull
  public final FontTextView tvRepeat;

  /**
   * Declared as plain View, so callers get only the base View API for both divider fields.
   */
  @NonNull
  public final View vLine02;

  @NonNull
  public final View vLine03;

  /**
   * Only bind calls this, after every lookup has succeeded; it stores the references unchanged.
   */
  private FragmentScheduleAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontAppCompatButton btnSave, @NonNull ImageView ivIconAlarm,
      @NonNull ImageView ivIconReminder, @NonNull ImageView ivIconRepeat,
      @NonNull ConstraintLayout llListCard, @NonNull NavBarLayoutBinding navBar,
      @NonNull RelativeLayout rlBell, @NonNull RelativeLayout rlReminder,
      @NonNull RelativeLayout rlRepeat, @NonNull CustomTextareaEditText tietScheduleName,
      @NonNull TextInputLayout tilScheduleName, @NonNull FontTextView tvBell,
      @NonNull FontTextView tvReminder, @NonNull FontTextView tvRepeat, @NonNull View vLine02,
      @NonNull View vLine03) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ivIconAlarm = ivIconAlarm;
    this.ivIconReminder = ivIconReminder;
    this.ivIconRepeat = ivIconRepeat;
    this.llListCard = llListCard;
    this.navBar = navBar;
    this.rlBell = rlBell;
    this.rlReminder = rlReminder;
    this.rlRepeat = rlRepeat;
    this.tietScheduleName = tietScheduleName;
    this.tilScheduleName = tilScheduleName;
    this.tvBell = tvBell;
    this.tvReminder = tvReminder;
    this.tvRepeat = tvRepeat;
    this.vLine02 = vLine02;
    this.vLine03 = vLine03;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent only shapes the root's
    // layout params. Attaching happens through addView, which throws a NullPointerException if
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.fragment_schedule_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleAddBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Each ID is stored in id before its lookup, so after any break id holds the ID of the view
      // that failed.
      id = R.id.btn_save;
      FontAppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.iv_icon_alarm;
      ImageView ivIconAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ivIconAlarm == null) {
        break missingId;
      }

      id = R.id.iv_icon_reminder;
      ImageView ivIconReminder = ViewBindings.findChildViewById(rootView, id);
      if (ivIconReminder == null) {
        break missingId;
      }

      id = R.id.iv_icon_repeat;
      ImageView ivIconRepeat = ViewBindings.findChildViewById(rootView, id);
      if (ivIconRepeat == null) {
        break missingId;
      }

      id = R.id.ll_list_card;
      ConstraintLayout llListCard = ViewBindings.findChildViewById(rootView, id);
      if (llListCard == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      // The include is looked up as a plain View, then NavBarLayoutBinding.bind checks its inner
      // views. A failure there throws from that class before rl_bell and the views after it are
      // examined.
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.rl_bell;
      RelativeLayout rlBell = ViewBindings.findChildViewById(rootView, id);
      if (rlBell == null) {
        break missingId;
      }

      id = R.id.rl_reminder;
      RelativeLayout rlReminder = ViewBindings.findChildViewById(rootView, id);
      if (rlReminder == null) {
        break missingId;
      }

      id = R.id.rl_repeat;
      RelativeLayout rlRepeat = ViewBindings.findChildViewById(rootView, id);
      if (rlRepeat == null) {
        break missingId;
      }

      id = R.id.tiet_schedule_name;
      CustomTextareaEditText tietScheduleName = ViewBindings.findChildViewById(rootView, id);
      if (tietScheduleName == null) {
        break missingId;
      }

      id = R.id.til_schedule_name;
      TextInputLayout tilScheduleName = ViewBindings.findChildViewById(rootView, id);
      if (tilScheduleName == null) {
        break missingId;
      }

      id = R.id.tv_bell;
      FontTextView tvBell = ViewBindings.findChildViewById(rootView, id);
      if (tvBell == null) {
        break missingId;
      }

      id = R.id.tv_reminder;
      FontTextView tvReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvReminder == null) {
        break missingId;
      }

      id = R.id.tv_repeat;
      FontTextView tvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeat == null) {
        break missingId;
      }

      id = R.id.v_line_02;
      View vLine02 = ViewBindings.findChildViewById(rootView, id);
      if (vLine02 == null) {
        break missingId;
      }

      id = R.id.v_line_03;
      View vLine03 = ViewBindings.findChildViewById(rootView, id);
      if (vLine03 == null) {
        break missingId;
      }

      // Runs only when none of the lookups broke out of the block; the cast relies on the root
      // being a ConstraintLayout.
      return new FragmentScheduleAddBinding((ConstraintLayout) rootView, btnSave, ivIconAlarm,
          ivIconReminder, ivIconRepeat, llListCard, binding_navBar, rlBell, rlReminder, rlRepeat,
          tietScheduleName, tilScheduleName, tvBell, tvReminder, tvRepeat, vLine02, vLine03);
    }
    // Runs only after a break. If v_line_03 alone is missing, the fifteen lookups before it
    // succeed and the message names it by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
