/*
 * Binds the fragment_more layout to typed, final fields so code can reach its rows, switch
 * buttons, text views and divider views without repeated lookups. Both inflate overloads end in
 * bind, and bind can also be called directly on a root that was inflated elsewhere. bind looks up
 * each of the thirty-four required children by ID in a fixed order and wraps the nav_bar view in
 * its own NavBarLayoutBinding. It builds an instance only when every child is found; otherwise it
 * throws an exception naming the first missing ID. An instance holds only references and no other
 * state.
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
import com.quavovik.electronic.widget.Font2TextView;
import com.quavovik.electronic.widget.FontTextView;

/**
 * Instances are created only through bind, because the constructor is private; every public field
 * is therefore non-null once a binding exists.
 */
public final class FragmentMoreBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout. bind casts the given root to LinearLayout, so a layout
   * whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBrightScreen;

  /**
   * Holds a nested binding rather than a raw view, so the nav bar's own children are reached
   * through this object.
   */
  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final RelativeLayout rlBluetoothOpen;

  @NonNull
  public final RelativeLayout rlBtBaji;

  @NonNull
  public final RelativeLayout rlBtDisconnect;

  @NonNull
  public final RelativeLayout rlChangeHandler;

  @NonNull
  public final RelativeLayout rlRow01;

  @NonNull
  public final RelativeLayout rlSleepDetection;

  @NonNull
  public final SwitchButton swBluetoothOpen;

  @NonNull
  public final SwitchButton swChangeHandler;

  @NonNull
  public final SwitchButton swLiftWristDetection;

  @NonNull
  public final SwitchButton swWeatherPush;

  @NonNull
  public final FontTextView tvBrightScreen;

  @NonNull
  public final FontTextView tvBrightScreenHint;

  @NonNull
  public final FontTextView tvDnd;

  @NonNull
  public final FontTextView tvFinder;

  @NonNull
  public final FontTextView tvHeartRate;

  @NonNull
  public final FontTextView tvLiftWristDetectionValue;

  @NonNull
  public final Font2TextView tvRestore;

  @NonNull
  public final FontTextView tvSedentaryReminder;

  @NonNull
  public final FontTextView tvSensorSetting;

  @NonNull
  public final SwitchButton twBtBajiTip;

  @NonNull
  public final SwitchButton twBtDisconnectTip;

  /**
   * vLine01 through vLine11 are typed as plain View, so only View methods are available on them.
   * bind still requires each one, so a layout without any of these eleven IDs makes bind throw.
   */
  @NonNull
  public final View vLine01;

  @NonNull
  public final View vLine02;

  @NonNull
  public final View vLine03;

  @NonNull
  public final View vLine04;

  @NonNull
  public final View vLine05;

  @NonNull
  public final View vLine06;

  @NonNull
  public final View vLine07;

  @NonNull
  public final View vLine08;

  @NonNull
  public final View vLine09;

  @NonNull
  public final View vLine10;

  @NonNull
  public final View vLine11;

  /**
   * The only caller is bind, which passes each argument after checking it against null, so the
   * NonNull annotations hold for every instance built here.
   */
  private FragmentMoreBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBrightScreen, @NonNull NavBarLayoutBinding navBar,
      @NonNull RelativeLayout rlBluetoothOpen, @NonNull RelativeLayout rlBtBaji,
      @NonNull RelativeLayout rlBtDisconnect, @NonNull RelativeLayout rlChangeHandler,
      @NonNull RelativeLayout rlRow01, @NonNull RelativeLayout rlSleepDetection,
      @NonNull SwitchButton swBluetoothOpen, @NonNull SwitchButton swChangeHandler,
      @NonNull SwitchButton swLiftWristDetection, @NonNull SwitchButton swWeatherPush,
      @NonNull FontTextView tvBrightScreen, @NonNull FontTextView tvBrightScreenHint,
      @NonNull FontTextView tvDnd, @NonNull FontTextView tvFinder,
      @NonNull FontTextView tvHeartRate, @NonNull FontTextView tvLiftWristDetectionValue,
      @NonNull Font2TextView tvRestore, @NonNull FontTextView tvSedentaryReminder,
      @NonNull FontTextView tvSensorSetting, @NonNull SwitchButton twBtBajiTip,
      @NonNull SwitchButton twBtDisconnectTip, @NonNull View vLine01, @NonNull View vLine02,
      @NonNull View vLine03, @NonNull View vLine04, @NonNull View vLine05, @NonNull View vLine06,
      @NonNull View vLine07, @NonNull View vLine08, @NonNull View vLine09, @NonNull View vLine10,
      @NonNull View vLine11) {
    this.rootView = rootView;
    this.clBrightScreen = clBrightScreen;
    this.navBar = navBar;
    this.rlBluetoothOpen = rlBluetoothOpen;
    this.rlBtBaji = rlBtBaji;
    this.rlBtDisconnect = rlBtDisconnect;
    this.rlChangeHandler = rlChangeHandler;
    this.rlRow01 = rlRow01;
    this.rlSleepDetection = rlSleepDetection;
    this.swBluetoothOpen = swBluetoothOpen;
    this.swChangeHandler = swChangeHandler;
    this.swLiftWristDetection = swLiftWristDetection;
    this.swWeatherPush = swWeatherPush;
    this.tvBrightScreen = tvBrightScreen;
    this.tvBrightScreenHint = tvBrightScreenHint;
    this.tvDnd = tvDnd;
    this.tvFinder = tvFinder;
    this.tvHeartRate = tvHeartRate;
    this.tvLiftWristDetectionValue = tvLiftWristDetectionValue;
    this.tvRestore = tvRestore;
    this.tvSedentaryReminder = tvSedentaryReminder;
    this.tvSensorSetting = tvSensorSetting;
    this.twBtBajiTip = twBtBajiTip;
    this.twBtDisconnectTip = twBtDisconnectTip;
    this.vLine01 = vLine01;
    this.vLine02 = vLine02;
    this.vLine03 = vLine03;
    this.vLine04 = vLine04;
    this.vLine05 = vLine05;
    this.vLine06 = vLine06;
    this.vLine07 = vLine07;
    this.vLine08 = vLine08;
    this.vLine09 = vLine09;
    this.vLine10 = vLine10;
    this.vLine11 = vLine11;
  }

  /**
   * Returns the same LinearLayout for the life of the binding; the narrowed return type saves
   * callers a cast from View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater ignores the layout_ attributes on the XML root; the
   * caller attaches getRoot() itself.
   */
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. parent then only supplies layout
    // params, and the returned view is the layout's own root rather than parent; attaching happens
    // through addView below.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths share bind for the child lookups, so a missing view fails the same way
    // whether the layout was inflated here or by the caller.
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // The labeled block lets every failed lookup jump to the shared throw while id still holds the
    // ID that was just tried. Reaching the return inside the block means every lookup succeeded.
    missingId: {
      // IDs are checked in this fixed order, and the first miss decides the message. For example,
      // if both tv_dnd and v_line_03 are absent, the exception names tv_dnd and v_line_03 is never
      // looked up.
      id = R.id.cl_bright_screen;
      ConstraintLayout clBrightScreen = ViewBindings.findChildViewById(rootView, id);
      if (clBrightScreen == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      // Fetched as a plain View and handed to NavBarLayoutBinding.bind right away. The nested
      // binding is therefore built before the remaining lookups, even when a later ID turns out to
      // be missing.
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.rl_bluetooth_open;
      RelativeLayout rlBluetoothOpen = ViewBindings.findChildViewById(rootView, id);
      if (rlBluetoothOpen == null) {
        break missingId;
      }

      id = R.id.rl_bt_baji;
      RelativeLayout rlBtBaji = ViewBindings.findChildViewById(rootView, id);
      if (rlBtBaji == null) {
        break missingId;
      }

      id = R.id.rl_bt_disconnect;
      RelativeLayout rlBtDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (rlBtDisconnect == null) {
        break missingId;
      }

      id = R.id.rl_change_handler;
      RelativeLayout rlChangeHandler = ViewBindings.findChildViewById(rootView, id);
      if (rlChangeHandler == null) {
        break missingId;
      }

      id = R.id.rl_row_01;
      RelativeLayout rlRow01 = ViewBindings.findChildViewById(rootView, id);
      if (rlRow01 == null) {
        break missingId;
      }

      id = R.id.rl_sleep_detection;
      RelativeLayout rlSleepDetection = ViewBindings.findChildViewById(rootView, id);
      if (rlSleepDetection == null) {
        break missingId;
      }

      id = R.id.sw_bluetooth_open;
      // findChildViewById is generic, so its result is cast to the declared type at the
      // assignment. A view of another class under this ID throws ClassCastException here instead
      // of reaching the missing-ID path.
      SwitchButton swBluetoothOpen = ViewBindings.findChildViewById(rootView, id);
      if (swBluetoothOpen == null) {
        break missingId;
      }

      id = R.id.sw_change_handler;
      SwitchButton swChangeHandler = ViewBindings.findChildViewById(rootView, id);
      if (swChangeHandler == null) {
        break missingId;
      }

      id = R.id.sw_lift_wrist_detection;
      SwitchButton swLiftWristDetection = ViewBindings.findChildViewById(rootView, id);
      if (swLiftWristDetection == null) {
        break missingId;
      }

      id = R.id.sw_weather_push;
      SwitchButton swWeatherPush = ViewBindings.findChildViewById(rootView, id);
      if (swWeatherPush == null) {
        break missingId;
      }

      id = R.id.tv_bright_screen;
      FontTextView tvBrightScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvBrightScreen == null) {
        break missingId;
      }

      id = R.id.tv_bright_screen_hint;
      FontTextView tvBrightScreenHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBrightScreenHint == null) {
        break missingId;
      }

      id = R.id.tv_dnd;
      FontTextView tvDnd = ViewBindings.findChildViewById(rootView, id);
      if (tvDnd == null) {
        break missingId;
      }

      id = R.id.tv_finder;
      FontTextView tvFinder = ViewBindings.findChildViewById(rootView, id);
      if (tvFinder == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate;
      FontTextView tvHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRate == null) {
        break missingId;
      }

      id = R.id.tv_lift_wrist_detection_value;
      FontTextView tvLiftWristDetectionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftWristDetectionValue == null) {
        break missingId;
      }

      id = R.id.tv_restore;
      Font2TextView tvRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvRestore == null) {
        break missingId;
      }

      id = R.id.tv_sedentary_reminder;
      FontTextView tvSedentaryReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvSedentaryReminder == null) {
        break missingId;
      }

      id = R.id.tv_sensor_setting;
      FontTextView tvSensorSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSensorSetting == null) {
        break missingId;
      }

      id = R.id.tw_bt_baji_tip;
      // The same generic cast applies: the view found under tw_bt_baji_tip must be a SwitchButton,
      // and the same holds for tw_bt_disconnect_tip below.
      SwitchButton twBtBajiTip = ViewBindings.findChildViewById(rootView, id);
      if (twBtBajiTip == null) {
        break missingId;
      }

      id = R.id.tw_bt_disconnect_tip;
      SwitchButton twBtDisconnectTip = ViewBindings.findChildViewById(rootView, id);
      if (twBtDisconnectTip == null) {
        break missingId;
      }

      id = R.id.v_line_01;
      // The divider lookups follow the same rule as the widgets. Each one is required, so all
      // eleven IDs must exist in the layout.
      View vLine01 = ViewBindings.findChildViewById(rootView, id);
      if (vLine01 == null) {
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

      id = R.id.v_line_04;
      View vLine04 = ViewBindings.findChildViewById(rootView, id);
      if (vLine04 == null) {
        break missingId;
      }

      id = R.id.v_line_05;
      View vLine05 = ViewBindings.findChildViewById(rootView, id);
      if (vLine05 == null) {
        break missingId;
      }

      id = R.id.v_line_06;
      View vLine06 = ViewBindings.findChildViewById(rootView, id);
      if (vLine06 == null) {
        break missingId;
      }

      id = R.id.v_line_07;
      View vLine07 = ViewBindings.findChildViewById(rootView, id);
      if (vLine07 == null) {
        break missingId;
      }

      id = R.id.v_line_08;
      View vLine08 = ViewBindings.findChildViewById(rootView, id);
      if (vLine08 == null) {
        break missingId;
      }

      id = R.id.v_line_09;
      View vLine09 = ViewBindings.findChildViewById(rootView, id);
      if (vLine09 == null) {
        break missingId;
      }

      id = R.id.v_line_10;
      View vLine10 = ViewBindings.findChildViewById(rootView, id);
      if (vLine10 == null) {
        break missingId;
      }

      id = R.id.v_line_11;
      View vLine11 = ViewBindings.findChildViewById(rootView, id);
      if (vLine11 == null) {
        break missingId;
      }

      // The root is cast only after every child is found. If the root is not a LinearLayout,
      // ClassCastException is thrown instead of the missing-view exception.
      return new FragmentMoreBinding((LinearLayout) rootView, clBrightScreen, binding_navBar,
          rlBluetoothOpen, rlBtBaji, rlBtDisconnect, rlChangeHandler, rlRow01, rlSleepDetection,
          swBluetoothOpen, swChangeHandler, swLiftWristDetection, swWeatherPush, tvBrightScreen,
          tvBrightScreenHint, tvDnd, tvFinder, tvHeartRate, tvLiftWristDetectionValue, tvRestore,
          tvSedentaryReminder, tvSensorSetting, twBtBajiTip, twBtDisconnectTip, vLine01, vLine02,
          vLine03, vLine04, vLine05, vLine06, vLine07, vLine08, vLine09, vLine10, vLine11);
    }
    // getResourceName returns the package:type/entry form, so the message ends in something like
    // id/nav_bar when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as NullPointerException rather than a checked exception, so callers
    // that do not catch it let it propagate from inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
