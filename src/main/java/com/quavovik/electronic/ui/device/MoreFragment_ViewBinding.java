/*
 * Binds the view fields of a MoreFragment to views looked up by id in a given root view, and
 * clears them again. The constructor fetches each id with ButterKnife's findRequiredViewAsType and
 * stores the typed view in the matching field of the target, and unbind sets the same fields to
 * null. The only state is the target reference, which unbind reads and clears first, so each
 * instance can be unbound only once.
 */
package com.quavovik.electronic.ui.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.quavovik.electronic.R;

public class MoreFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private MoreFragment target;

  /**
   * Each lookup throws if its id is missing from source or the view is not of the requested class,
   * and the quoted text names the field in that error. A failure partway through leaves the
   * earlier fields already set.
   */
  public MoreFragment_ViewBinding(MoreFragment target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvTitle'", TextView.class);
    target.tvFinder = Utils.findRequiredViewAsType(source, R.id.tv_finder, "field 'tvFinder'", TextView.class);
    target.swWeatherPush = Utils.findRequiredViewAsType(source, R.id.sw_weather_push, "field 'swWeatherPush'", SwitchButton.class);
    target.swLiftWristDetection = Utils.findRequiredViewAsType(source, R.id.sw_lift_wrist_detection, "field 'swLiftWristDetection'", SwitchButton.class);
    // Field names and ids do not always match: here mRLWeather comes from rl_row_01, so renaming
    // an id in the layout means editing the matching line here.
    target.mRLWeather = Utils.findRequiredViewAsType(source, R.id.rl_row_01, "field 'mRLWeather'", RelativeLayout.class);
    target.tvHeartRate = Utils.findRequiredViewAsType(source, R.id.tv_heart_rate, "field 'tvHeartRate'", TextView.class);
    target.tvSedentaryReminder = Utils.findRequiredViewAsType(source, R.id.tv_sedentary_reminder, "field 'tvSedentaryReminder'", TextView.class);
    target.tvRestore = Utils.findRequiredViewAsType(source, R.id.tv_restore, "field 'tvRestore'", TextView.class);
    target.twBtDisconnectTip = Utils.findRequiredViewAsType(source, R.id.tw_bt_disconnect_tip, "field 'twBtDisconnectTip'", SwitchButton.class);
    target.rlBtDisconnect = Utils.findRequiredViewAsType(source, R.id.rl_bt_disconnect, "field 'rlBtDisconnect'", RelativeLayout.class);
    target.rlSleepDetection = Utils.findRequiredViewAsType(source, R.id.rl_sleep_detection, "field 'rlSleepDetection'", RelativeLayout.class);
    target.twBtBaJiTip = Utils.findRequiredViewAsType(source, R.id.tw_bt_baji_tip, "field 'twBtBaJiTip'", SwitchButton.class);
    target.swBluetoothOpen = Utils.findRequiredViewAsType(source, R.id.sw_bluetooth_open, "field 'swBluetoothOpen'", SwitchButton.class);
    target.swChangeHandler = Utils.findRequiredViewAsType(source, R.id.sw_change_handler, "field 'swChangeHandler'", SwitchButton.class);
    target.clBrightScreen = Utils.findRequiredViewAsType(source, R.id.cl_bright_screen, "field 'clBrightScreen'", ConstraintLayout.class);
    target.tvLiftWristDetectionValue = Utils.findRequiredViewAsType(source, R.id.tv_lift_wrist_detection_value, "field 'tvLiftWristDetectionValue'", TextView.class);
    target.tvSensorSetting = Utils.findRequiredViewAsType(source, R.id.tv_sensor_setting, "field 'tvSensorSetting'", TextView.class);
    target.tvDND = Utils.findRequiredViewAsType(source, R.id.tv_dnd, "field 'tvDND'", TextView.class);
  }

  @Override
  public void unbind() {
    MoreFragment target = this.target;
    // A second call finds the reference already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment must not use these fields, since they read null until a new binding
    // is made.
    target.btnBack = null;
    target.tvTitle = null;
    target.tvFinder = null;
    target.swWeatherPush = null;
    target.swLiftWristDetection = null;
    target.mRLWeather = null;
    target.tvHeartRate = null;
    target.tvSedentaryReminder = null;
    target.tvRestore = null;
    target.twBtDisconnectTip = null;
    target.rlBtDisconnect = null;
    target.rlSleepDetection = null;
    target.twBtBaJiTip = null;
    target.swBluetoothOpen = null;
    target.swChangeHandler = null;
    target.clBrightScreen = null;
    target.tvLiftWristDetectionValue = null;
    target.tvSensorSetting = null;
    target.tvDND = null;
  }
}
