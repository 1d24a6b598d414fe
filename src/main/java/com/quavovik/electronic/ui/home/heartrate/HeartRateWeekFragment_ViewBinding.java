/*
 * Connects HeartRateWeekFragment's three view fields to views found by id in its inflated layout,
 * and clears them again. The constructor assigns the fields, and unbind nulls them and may run
 * only once.
 */
package com.quavovik.electronic.ui.home.heartrate;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.CalendarSelectorLayout;

public class HeartRateWeekFragment_ViewBinding implements Unbinder {
  private HeartRateWeekFragment target;

  @UiThread
  public HeartRateWeekFragment_ViewBinding(HeartRateWeekFragment target, View source) {
    this.target = target;

    // Each lookup requires a view with that id and type to exist and throws otherwise; the quoted
    // text names the field in that error.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_charts, "field 'frameLayout'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_data_analysis, "field 'recyclerView'", RecyclerView.class);
    target.rlSelectedTimeline = Utils.findRequiredViewAsType(source, R.id.rl_selected_timeline, "field 'rlSelectedTimeline'", CalendarSelectorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeartRateWeekFragment target = this.target;
    // A second call throws because the first call already dropped target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment reference is dropped first, then its fields are nulled, so the fragment keeps
    // no references to these views.
    this.target = null;

    target.frameLayout = null;
    target.recyclerView = null;
    target.rlSelectedTimeline = null;
  }
}
