/*
 * Connects StepsDayFragment's six bound fields to views in the inflated layout, and clears them
 * again. The constructor looks up each field by id in source and fails if a view is missing or has
 * the wrong type. unbind nulls every field once, and a second call throws IllegalStateException.
 */
package com.quavovik.electronic.ui.home.steps;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.CalendarSelectorLayout;

public class StepsDayFragment_ViewBinding implements Unbinder {
  private StepsDayFragment target;

  public StepsDayFragment_ViewBinding(StepsDayFragment target, View source) {
    this.target = target;

    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_charts, "field 'frameLayout'", FrameLayout.class);
    target.weekFrameLayout = Utils.findRequiredViewAsType(source, R.id.fl_week_charts, "field 'weekFrameLayout'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_data_analysis, "field 'recyclerView'", RecyclerView.class);
    target.tvStepTime = Utils.findRequiredViewAsType(source, R.id.tv_step_time, "field 'tvStepTime'", TextView.class);
    target.tvStepNumber = Utils.findRequiredViewAsType(source, R.id.tv_step_number, "field 'tvStepNumber'", TextView.class);
    target.rlSelectedTimeline = Utils.findRequiredViewAsType(source, R.id.rl_selected_timeline, "field 'rlSelectedTimeline'", CalendarSelectorLayout.class);
  }

  /**
   * After this call rlSelectedTimeline is null, which the callback posted by loadData checks
   * before reloading.
   */
  @Override
  public void unbind() {
    StepsDayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.weekFrameLayout = null;
    target.recyclerView = null;
    target.tvStepTime = null;
    target.tvStepNumber = null;
    target.rlSelectedTimeline = null;
  }
}
