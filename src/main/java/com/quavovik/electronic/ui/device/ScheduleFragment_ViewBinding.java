/*
 * ButterKnife binding for ScheduleFragment. The constructor looks up each view by id in the
 * inflated root and stores it in the fragment's package-visible fields, and unbind clears them
 * again. It must be created after the layout exists, and unbind may run only once, since a second
 * call throws.
 */
package com.quavovik.electronic.ui.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.quavovik.electronic.R;

public class ScheduleFragment_ViewBinding implements Unbinder {
  private ScheduleFragment target;

  public ScheduleFragment_ViewBinding(ScheduleFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or the view is not of the given type, and
    // names the field in its message.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvTitle'", TextView.class);
    target.txtSubTile = Utils.findRequiredViewAsType(source, R.id.text_common_content, "field 'txtSubTile'", TextView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.rvScheduleList = Utils.findRequiredViewAsType(source, R.id.rv_schedule_list, "field 'rvScheduleList'", RecyclerView.class);
    target.ivAddSchedule = Utils.findRequiredViewAsType(source, R.id.iv_add_schedule, "field 'ivAddSchedule'", ImageView.class);
    target.mTextYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTextYear'", TextView.class);
    target.mTextMonthDay = Utils.findRequiredViewAsType(source, R.id.tv_month_day, "field 'mTextMonthDay'", TextView.class);
    target.mTextLunar = Utils.findRequiredViewAsType(source, R.id.tv_lunar, "field 'mTextLunar'", TextView.class);
    target.mTextCurrentDay = Utils.findRequiredViewAsType(source, R.id.tv_current_day, "field 'mTextCurrentDay'", TextView.class);
  }

  @Override
  public void unbind() {
    ScheduleFragment target = this.target;
    // Clearing target first makes a repeated unbind fail here; the fields are then nulled, so the
    // fragment keeps no views after its layout is gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.txtSubTile = null;
    target.mCalendarView = null;
    target.rvScheduleList = null;
    target.ivAddSchedule = null;
    target.mTextYear = null;
    target.mTextMonthDay = null;
    target.mTextLunar = null;
    target.mTextCurrentDay = null;
  }
}
