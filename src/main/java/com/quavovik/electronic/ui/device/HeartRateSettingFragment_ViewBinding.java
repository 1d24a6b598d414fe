/*
 * Binds HeartRateSettingFragment's five annotated view fields by looking each id up in the
 * inflated source view, and sets them back to null on unbind. findRequiredViewAsType fails when a
 * view is missing or has a different type, so the layout must contain all five ids.
 */
package com.quavovik.electronic.ui.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.quavovik.electronic.R;

public class HeartRateSettingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private HeartRateSettingFragment target;

  public HeartRateSettingFragment_ViewBinding(HeartRateSettingFragment target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvTitle'", TextView.class);
    target.tvDetectionTime = Utils.findRequiredViewAsType(source, R.id.tv_detection_time, "field 'tvDetectionTime'", TextView.class);
    target.swHeartRateReminderButton = Utils.findRequiredViewAsType(source, R.id.sw_heart_rate_reminder, "field 'swHeartRateReminderButton'", SwitchButton.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", TextView.class);
  }

  @Override
  public void unbind() {
    HeartRateSettingFragment target = this.target;
    // Unbinding twice throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvDetectionTime = null;
    target.swHeartRateReminderButton = null;
    target.btnSave = null;
  }
}
