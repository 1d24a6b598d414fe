/*
 * Connects HeartRateDayFragment's view fields to the views in its layout and clears them again.
 * The constructor looks up each view by id and casts it to the field's type. unbind drops the
 * fragment reference and nulls the fields, so the fragment must not use these views afterwards.
 */
package com.quavovik.electronic.ui.home.heartrate;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.CalendarSelectorLayout;

public class HeartRateDayFragment_ViewBinding implements Unbinder {
  private HeartRateDayFragment target;

  public HeartRateDayFragment_ViewBinding(HeartRateDayFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when the id is missing or
    // the view has another type.
    target.rlSelectedTimeline = Utils.findRequiredViewAsType(source, R.id.rl_selected_timeline, "field 'rlSelectedTimeline'", CalendarSelectorLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_charts, "field 'frameLayout'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_data_analysis, "field 'recyclerView'", RecyclerView.class);
    target.tvHeartRate = Utils.findRequiredViewAsType(source, R.id.tv_heart_rate_number, "field 'tvHeartRate'", TextView.class);
    target.tvHeartRateTime = Utils.findRequiredViewAsType(source, R.id.tv_heart_rate_time, "field 'tvHeartRateTime'", TextView.class);
  }

  @Override
  public void unbind() {
    HeartRateDayFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlSelectedTimeline = null;
    target.frameLayout = null;
    target.recyclerView = null;
    target.tvHeartRate = null;
    target.tvHeartRateTime = null;
  }
}
