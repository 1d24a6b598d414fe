/*
 * Fills a fragment's view fields from its inflated layout and later clears them. The constructor
 * finds each layout id under the given root view, casts it to the field's type and stores it in
 * the fragment, which it also keeps as target. unbind clears that target and then every field it
 * set. The constructor has to run first, and unbind works only once per instance, because a second
 * call finds target null and throws.
 */
package com.quavovik.electronic.ui.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.quavovik.electronic.R;

public class AlarmAddFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; it is set to null by unbind, and that null is how a repeated
   * unbind is detected.
   */
  private AlarmAddFragment target;

  public AlarmAddFragment_ViewBinding(AlarmAddFragment target, View source) {
    this.target = target;

    // Each lookup searches the views below source for the id; the quoted text names the field in
    // the exception thrown when the view is missing or has the wrong class, so a layout lacking
    // any of these fifteen ids fails here.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvTitle'", TextView.class);
    target.txtSubTile = Utils.findRequiredViewAsType(source, R.id.text_common_content, "field 'txtSubTile'", TextView.class);
    target.ivQuestion = Utils.findRequiredViewAsType(source, R.id.iv_common_question, "field 'ivQuestion'", ImageView.class);
    // The four ids above are also looked up by the other two bindings in this package; the ones
    // from here on are used only by this one.
    target.mHour = Utils.findRequiredViewAsType(source, R.id.hour, "field 'mHour'", WheelView.class);
    target.mMinute = Utils.findRequiredViewAsType(source, R.id.min, "field 'mMinute'", WheelView.class);
    target.tvAlarmName = Utils.findRequiredViewAsType(source, R.id.tv_alarm_name, "field 'tvAlarmName'", TextView.class);
    target.tvAlarmBell = Utils.findRequiredViewAsType(source, R.id.tv_alarm_bell, "field 'tvAlarmBell'", TextView.class);
    target.tvAlarmBellAlarmTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_alarm_bell_alarm_time_title, "field 'tvAlarmBellAlarmTimeTitle'", TextView.class);
    target.tvAlarmBellAlarmTime = Utils.findRequiredViewAsType(source, R.id.tv_alarm_bell_alarm_time, "field 'tvAlarmBellAlarmTime'", TextView.class);
    target.tvAlarmBellIntervalTitle = Utils.findRequiredViewAsType(source, R.id.tv_alarm_bell_interval_title, "field 'tvAlarmBellIntervalTitle'", TextView.class);
    target.tvAlarmBellInterval = Utils.findRequiredViewAsType(source, R.id.tv_alarm_bell_interval, "field 'tvAlarmBellInterval'", TextView.class);
    target.rvRepeat = Utils.findRequiredViewAsType(source, R.id.rv_repeat, "field 'rvRepeat'", RecyclerView.class);
    target.btnDelAlarm = Utils.findRequiredViewAsType(source, R.id.btn_del_alarm, "field 'btnDelAlarm'", AppCompatButton.class);
    target.btnAddAlarm = Utils.findRequiredViewAsType(source, R.id.btn_add_alarm, "field 'btnAddAlarm'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    AlarmAddFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored reference before the fields means this binding no longer holds the
    // fragment, while the local copy keeps it reachable for the nulling below.
    this.target = null;

    // After this the fragment's fields read null, so code that runs after unbind must not touch
    // them.
    target.btnBack = null;
    target.tvTitle = null;
    target.txtSubTile = null;
    target.ivQuestion = null;
    target.mHour = null;
    target.mMinute = null;
    target.tvAlarmName = null;
    target.tvAlarmBell = null;
    target.tvAlarmBellAlarmTimeTitle = null;
    target.tvAlarmBellAlarmTime = null;
    target.tvAlarmBellIntervalTitle = null;
    target.tvAlarmBellInterval = null;
    target.rvRepeat = null;
    target.btnDelAlarm = null;
    target.btnAddAlarm = null;
  }
}
