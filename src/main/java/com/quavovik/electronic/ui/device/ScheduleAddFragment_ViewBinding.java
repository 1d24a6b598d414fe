/*
 * Connects the fragment's annotated view fields to the views with matching IDs inside the inflated
 * layout, and disconnects them again. The constructor looks up each ID in the source view and
 * assigns it, failing with an error that names the field when a view is missing or has the wrong
 * type. unbind nulls every one of those fields. It also drops its own reference to the fragment,
 * so each binding can be released only once.
 */
package com.quavovik.electronic.ui.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovik.electronic.R;

public class ScheduleAddFragment_ViewBinding implements Unbinder {
  private ScheduleAddFragment target;

  /**
   * All twelve fields are assigned before the fragment uses them in init, which dereferences
   * several of them.
   */
  public ScheduleAddFragment_ViewBinding(ScheduleAddFragment target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvTitle'", TextView.class);
    target.txtSubTile = Utils.findRequiredViewAsType(source, R.id.text_common_content, "field 'txtSubTile'", TextView.class);
    target.rlReminder = Utils.findRequiredViewAsType(source, R.id.rl_reminder, "field 'rlReminder'", RelativeLayout.class);
    target.tvReminder = Utils.findRequiredViewAsType(source, R.id.tv_reminder, "field 'tvReminder'", TextView.class);
    target.llListCard = Utils.findRequiredViewAsType(source, R.id.ll_list_card, "field 'llListCard'", ConstraintLayout.class);
    target.rlBell = Utils.findRequiredViewAsType(source, R.id.rl_bell, "field 'rlBell'", RelativeLayout.class);
    target.tvBell = Utils.findRequiredViewAsType(source, R.id.tv_bell, "field 'tvBell'", TextView.class);
    target.tvRepeat = Utils.findRequiredViewAsType(source, R.id.tv_repeat, "field 'tvRepeat'", TextView.class);
    target.rlRepeat = Utils.findRequiredViewAsType(source, R.id.rl_repeat, "field 'rlRepeat'", RelativeLayout.class);
    target.tietScheduleName = Utils.findRequiredViewAsType(source, R.id.tiet_schedule_name, "field 'tietScheduleName'", AppCompatEditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    ScheduleAddFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.txtSubTile = null;
    target.rlReminder = null;
    target.tvReminder = null;
    target.llListCard = null;
    target.rlBell = null;
    target.tvBell = null;
    target.tvRepeat = null;
    target.rlRepeat = null;
    target.tietScheduleName = null;
    target.btnSave = null;
  }
}
