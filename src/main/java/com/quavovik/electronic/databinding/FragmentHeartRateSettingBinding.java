/*
 * Turns the fragment_heart_rate_setting layout into views and exposes fourteen of them as fields:
 * a save button, two inner ConstraintLayouts, two RelativeLayouts, two SwitchButtons, five text
 * views, the nav bar binding and the root again. bind looks up thirteen of them by id under the
 * root, in field order, and builds the holder only when each one is found. The first absent id
 * stops the search and is named in the thrown error. The private rootView and the public
 * clHomeMain hold the same ConstraintLayout.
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

import com.kyleduo.switchbutton.SwitchButton;
import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontAppCompatButton;
import com.quavovik.electronic.widget.FontTextView;

/**
 * 心率检测设置
 */
public final class FragmentHeartRateSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontAppCompatButton btnSave;

  @NonNull
  public final ConstraintLayout clHeartRateMaxSw;

  @NonNull
  public final ConstraintLayout clHeartRateSw;

  /**
   * Same object as rootView; bind sets it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout clHomeMain;

  /**
   * Holds the nav bar's own binding, built from the nav_bar view after that view is found.
   */
  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final RelativeLayout rlDetectionTime;

  @NonNull
  public final RelativeLayout rlHeartRateLimit;

  @NonNull
  public final SwitchButton swHeartRateMaxReminder;

  @NonNull
  public final SwitchButton swHeartRateReminder;

  @NonNull
  public final FontTextView tvDetectionTime;

  @NonNull
  public final FontTextView tvHeartRateLimit;

  @NonNull
  public final FontTextView tvHeartRateMaxSwTitle;

  @NonNull
  public final FontTextView tvHeartRateSwDesc;

  @NonNull
  public final FontTextView tvHeartRateSwTitle;

  /**
   * All fifteen arguments are stored as given. The constructor is private, so only bind can create
   * an instance, and only after every check has passed.
   */
  private FragmentHeartRateSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontAppCompatButton btnSave, @NonNull ConstraintLayout clHeartRateMaxSw,
      @NonNull ConstraintLayout clHeartRateSw, @NonNull ConstraintLayout clHomeMain,
      @NonNull NavBarLayoutBinding navBar, @NonNull RelativeLayout rlDetectionTime,
      @NonNull RelativeLayout rlHeartRateLimit, @NonNull SwitchButton swHeartRateMaxReminder,
      @NonNull SwitchButton swHeartRateReminder, @NonNull FontTextView tvDetectionTime,
      @NonNull FontTextView tvHeartRateLimit, @NonNull FontTextView tvHeartRateMaxSwTitle,
      @NonNull FontTextView tvHeartRateSwDesc, @NonNull FontTextView tvHeartRateSwTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clHeartRateMaxSw = clHeartRateMaxSw;
    this.clHeartRateSw = clHeartRateSw;
    this.clHomeMain = clHomeMain;
    this.navBar = navBar;
    this.rlDetectionTime = rlDetectionTime;
    this.rlHeartRateLimit = rlHeartRateLimit;
    this.swHeartRateMaxReminder = swHeartRateMaxReminder;
    this.swHeartRateReminder = swHeartRateReminder;
    this.tvDetectionTime = tvDetectionTime;
    this.tvHeartRateLimit = tvHeartRateLimit;
    this.tvHeartRateMaxSwTitle = tvHeartRateMaxSwTitle;
    this.tvHeartRateSwDesc = tvHeartRateSwDesc;
    this.tvHeartRateSwTitle = tvHeartRateSwTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeartRateSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeartRateSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params for the root, and adding it happens below.
    // attachToParent set to true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_heart_rate_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeartRateSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes the next resource id into id before the lookup. A null result breaks out of
    // this labeled block with id still holding that value, so the code after the block knows which
    // view was absent. Order matters only for which id is reported when several are absent.
    missingId: {
      id = R.id.btn_save;
      FontAppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cl_heart_rate_max_sw;
      ConstraintLayout clHeartRateMaxSw = ViewBindings.findChildViewById(rootView, id);
      if (clHeartRateMaxSw == null) {
        break missingId;
      }

      id = R.id.cl_heart_rate_sw;
      ConstraintLayout clHeartRateSw = ViewBindings.findChildViewById(rootView, id);
      if (clHeartRateSw == null) {
        break missingId;
      }

      // There is no lookup for the root. The child search used here covers the descendants of
      // rootView, not rootView itself, so the root is reused by cast.
      ConstraintLayout clHomeMain = (ConstraintLayout) rootView;

      id = R.id.nav_bar;
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      // Runs only after the nav_bar view is confirmed non-null, so the nested bind never receives
      // null.
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.rl_detection_time;
      RelativeLayout rlDetectionTime = ViewBindings.findChildViewById(rootView, id);
      if (rlDetectionTime == null) {
        break missingId;
      }

      id = R.id.rl_heart_rate_limit;
      RelativeLayout rlHeartRateLimit = ViewBindings.findChildViewById(rootView, id);
      if (rlHeartRateLimit == null) {
        break missingId;
      }

      id = R.id.sw_heart_rate_max_reminder;
      SwitchButton swHeartRateMaxReminder = ViewBindings.findChildViewById(rootView, id);
      if (swHeartRateMaxReminder == null) {
        break missingId;
      }

      id = R.id.sw_heart_rate_reminder;
      SwitchButton swHeartRateReminder = ViewBindings.findChildViewById(rootView, id);
      if (swHeartRateReminder == null) {
        break missingId;
      }

      id = R.id.tv_detection_time;
      FontTextView tvDetectionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectionTime == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate_limit;
      FontTextView tvHeartRateLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateLimit == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate_max_sw_title;
      FontTextView tvHeartRateMaxSwTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateMaxSwTitle == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate_sw_desc;
      FontTextView tvHeartRateSwDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateSwDesc == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate_sw_title;
      FontTextView tvHeartRateSwTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateSwTitle == null) {
        break missingId;
      }

      // The root is cast a second time, for rootView. A root that is not a ConstraintLayout has
      // already thrown ClassCastException at the earlier cast for clHomeMain.
      return new FragmentHeartRateSettingBinding((ConstraintLayout) rootView, btnSave,
          clHeartRateMaxSw, clHeartRateSw, clHomeMain, binding_navBar, rlDetectionTime,
          rlHeartRateLimit, swHeartRateMaxReminder, swHeartRateReminder, tvDetectionTime,
          tvHeartRateLimit, tvHeartRateMaxSwTitle, tvHeartRateSwDesc, tvHeartRateSwTitle);
    }
    // If btn_save is found but cl_heart_rate_max_sw is not, id still holds
    // R.id.cl_heart_rate_max_sw. The NullPointerException message then ends with that resource's
    // package:type/name string from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
