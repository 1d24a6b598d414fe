/*
 * Connects the shared title-area views and a RecyclerView to the fields of AlarmDayFragment, and
 * clears them on unbind. The constructor must run first, and only one unbind is allowed.
 */
package com.quavovik.electronic.ui.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovik.electronic.R;

public class AlarmDayFragment_ViewBinding implements Unbinder {
  private AlarmDayFragment target;

  public AlarmDayFragment_ViewBinding(AlarmDayFragment target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvTitle'", TextView.class);
    target.txtSubTile = Utils.findRequiredViewAsType(source, R.id.text_common_content, "field 'txtSubTile'", TextView.class);
    target.ivQuestion = Utils.findRequiredViewAsType(source, R.id.iv_common_question, "field 'ivQuestion'", ImageView.class);
    // This id is the only one not looked up by the other two bindings in this package, and it
    // fails the same way if the layout lacks it.
    target.rvAlarmWeek = Utils.findRequiredViewAsType(source, R.id.rv_alarm_week, "field 'rvAlarmWeek'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AlarmDayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw instead of repeating the work.
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.txtSubTile = null;
    target.ivQuestion = null;
    target.rvAlarmWeek = null;
  }
}
