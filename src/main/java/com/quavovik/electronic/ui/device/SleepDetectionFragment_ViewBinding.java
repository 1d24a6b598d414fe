/*
 * Binds nine views of a SleepDetectionFragment layout to its fields in the constructor and nulls
 * the same nine in unbind. The order of these steps follows the sedentary binding: look up by id
 * with a type check, then release once.
 */
package com.quavovik.electronic.ui.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovik.electronic.R;

/**
 * The fragment stores this Unbinder and calls unbind when its view is destroyed.
 */
public class SleepDetectionFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by the first unbind, which makes any later call throw.
   */
  private SleepDetectionFragment target;

  /**
   * Each lookup throws if the view is absent from source or has the wrong class, so every id below
   * must exist in the layout.
   */
  public SleepDetectionFragment_ViewBinding(SleepDetectionFragment target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvTitle'", TextView.class);
    // The three status text views are bound separately, and each needs its own id in the layout.
    target.tvSwStatusClose = Utils.findRequiredViewAsType(source, R.id.tv_sw_status_close, "field 'tvSwStatusClose'", TextView.class);
    target.tvSwStatusSwTimeOpen = Utils.findRequiredViewAsType(source, R.id.tv_sw_status_sw_time_open, "field 'tvSwStatusSwTimeOpen'", TextView.class);
    target.tvSwStatusOpenAllDay = Utils.findRequiredViewAsType(source, R.id.tv_sw_status_open_all_day, "field 'tvSwStatusOpenAllDay'", TextView.class);
    target.rlStartTime = Utils.findRequiredViewAsType(source, R.id.rl_start_time, "field 'rlStartTime'", RelativeLayout.class);
    target.rlEndTime = Utils.findRequiredViewAsType(source, R.id.rl_end_time, "field 'rlEndTime'", RelativeLayout.class);
    target.tvSwStartTime = Utils.findRequiredViewAsType(source, R.id.tv_sw_start_time, "field 'tvSwStartTime'", TextView.class);
    target.tvSwEndTime = Utils.findRequiredViewAsType(source, R.id.tv_sw_end_time, "field 'tvSwEndTime'", TextView.class);
  }

  /**
   * Nulls the bound fields so the destroyed view hierarchy can be collected.
   */
  @Override
  public void unbind() {
    SleepDetectionFragment target = this.target;
    // Guards against double release; the message names that case.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, and the local copy keeps it reachable for the lines
    // that follow.
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvSwStatusClose = null;
    target.tvSwStatusSwTimeOpen = null;
    target.tvSwStatusOpenAllDay = null;
    target.rlStartTime = null;
    target.rlEndTime = null;
    target.tvSwStartTime = null;
    target.tvSwEndTime = null;
  }
}
