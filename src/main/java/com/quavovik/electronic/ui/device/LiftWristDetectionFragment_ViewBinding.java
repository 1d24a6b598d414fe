/*
 * Looks up the lift-wrist screen's views by resource id inside a given root view, stores them in
 * the fragment's fields, and clears them again on unbind. The constructor must run after the
 * layout exists, and unbind may be called only once per binding.
 */
package com.quavovik.electronic.ui.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovik.electronic.R;

public class LiftWristDetectionFragment_ViewBinding implements Unbinder {
  private LiftWristDetectionFragment target;

  /**
   * Each lookup uses the passed source view as root, so every id must appear in that layout; a
   * missing view or one of another type fails with an exception whose message uses the quoted
   * field description.
   */
  public LiftWristDetectionFragment_ViewBinding(LiftWristDetectionFragment target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvTitle'", TextView.class);
    target.tvSwStatusClose = Utils.findRequiredViewAsType(source, R.id.tv_sw_status_close, "field 'tvSwStatusClose'", TextView.class);
    target.tvSwStatusOpenAllDay = Utils.findRequiredViewAsType(source, R.id.tv_sw_status_open_all_day, "field 'tvSwStatusOpenAllDay'", TextView.class);
    target.tvSwStatusSwTimeOpen = Utils.findRequiredViewAsType(source, R.id.tv_sw_status_sw_time_open, "field 'tvSwStatusSwTimeOpen'", TextView.class);
    target.rlStartTime = Utils.findRequiredViewAsType(source, R.id.rl_start_time, "field 'rlStartTime'", RelativeLayout.class);
    target.rlEndTime = Utils.findRequiredViewAsType(source, R.id.rl_end_time, "field 'rlEndTime'", RelativeLayout.class);
    target.tvSwStartTime = Utils.findRequiredViewAsType(source, R.id.tv_sw_start_time, "field 'tvSwStartTime'", TextView.class);
    target.tvSwEndTime = Utils.findRequiredViewAsType(source, R.id.tv_sw_end_time, "field 'tvSwEndTime'", TextView.class);
  }

  @Override
  public void unbind() {
    LiftWristDetectionFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvSwStatusClose = null;
    target.tvSwStatusOpenAllDay = null;
    target.tvSwStatusSwTimeOpen = null;
    target.rlStartTime = null;
    target.rlEndTime = null;
    target.tvSwStartTime = null;
    target.tvSwEndTime = null;
  }
}
