/*
 * Fills the fragment's five view fields from the root view by id and clears them again on unbind.
 * The constructor looks up each view by id and type and sets the matching field, so the fragment
 * can use them. unbind nulls the same fields; a null check on them, such as the one in loadData,
 * shows whether the views are gone.
 */
package com.quavovik.electronic.ui.home.sleep;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.CalendarSelectorLayout;

public class SleepDayFragment_ViewBinding implements Unbinder {
  private SleepDayFragment target;

  /**
   * findRequiredViewAsType fails if an id is absent or has the wrong type, and the quoted field
   * name is used in that error.
   */
  public SleepDayFragment_ViewBinding(SleepDayFragment target, View source) {
    this.target = target;

    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_charts, "field 'frameLayout'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_data_analysis, "field 'recyclerView'", RecyclerView.class);
    target.tvSleepTimeHour = Utils.findRequiredViewAsType(source, R.id.tv_sleep_time_hour, "field 'tvSleepTimeHour'", TextView.class);
    target.tvSleepTimeMin = Utils.findRequiredViewAsType(source, R.id.tv_sleep_time_min, "field 'tvSleepTimeMin'", TextView.class);
    target.rlSelectedTimeline = Utils.findRequiredViewAsType(source, R.id.rl_selected_timeline, "field 'rlSelectedTimeline'", CalendarSelectorLayout.class);
  }

  @Override
  public void unbind() {
    SleepDayFragment target = this.target;
    // A second unbind throws, because the target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.recyclerView = null;
    target.tvSleepTimeHour = null;
    target.tvSleepTimeMin = null;
    target.rlSelectedTimeline = null;
  }
}
