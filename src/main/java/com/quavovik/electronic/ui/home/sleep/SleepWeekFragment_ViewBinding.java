/*
 * Connects SleepWeekFragment's chart container, analysis list and calendar selector fields to
 * views found by ID in a given root view, and clears them on unbind. Calling unbind twice throws
 * IllegalStateException, since the first call nulls the stored target.
 */
package com.quavovik.electronic.ui.home.sleep;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.CalendarSelectorLayout;

public class SleepWeekFragment_ViewBinding implements Unbinder {
  private SleepWeekFragment target;

  public SleepWeekFragment_ViewBinding(SleepWeekFragment target, View source) {
    this.target = target;

    // A missing ID or wrong view type fails here during binding rather than leaving the field
    // null.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_charts, "field 'frameLayout'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_data_analysis, "field 'recyclerView'", RecyclerView.class);
    target.rlSelectedTimeline = Utils.findRequiredViewAsType(source, R.id.rl_selected_timeline, "field 'rlSelectedTimeline'", CalendarSelectorLayout.class);
  }

  @Override
  public void unbind() {
    SleepWeekFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.recyclerView = null;
    target.rlSelectedTimeline = null;
  }
}
