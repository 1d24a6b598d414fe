/*
 * Binds the reminder fragment's views. The constructor looks up each view by id in the given root
 * view and stores it in the matching field of the fragment, and unbind drops all of those
 * references again. Utils.findRequiredViewAsType throws an exception naming the field when a view
 * is missing or has the wrong type, so the layout must contain every id listed here.
 */
package com.quavovik.electronic.ui.home.period;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.quavovik.electronic.R;

public class FemaleReminderFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, so a second unbind call can be detected.
   */
  private FemaleReminderFragment target;

  public FemaleReminderFragment_ViewBinding(FemaleReminderFragment target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvTitle'", TextView.class);
    target.txtSubTile = Utils.findRequiredViewAsType(source, R.id.text_common_content, "field 'txtSubTile'", TextView.class);
    target.mRLDayOne = Utils.findRequiredViewAsType(source, R.id.re_day_one, "field 'mRLDayOne'", RelativeLayout.class);
    target.tvDayOne = Utils.findRequiredViewAsType(source, R.id.tv_day_one, "field 'tvDayOne'", TextView.class);
    target.mSBtnSyncSwitch = Utils.findRequiredViewAsType(source, R.id.sbtn_period_sync_switch, "field 'mSBtnSyncSwitch'", SwitchButton.class);
    target.mRLDayTwo = Utils.findRequiredViewAsType(source, R.id.re_day_two, "field 'mRLDayTwo'", RelativeLayout.class);
    target.tvDayTwo = Utils.findRequiredViewAsType(source, R.id.tv_day_two, "field 'tvDayTwo'", TextView.class);
    target.mRLTime = Utils.findRequiredViewAsType(source, R.id.re_time, "field 'mRLTime'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.btnFemale = Utils.findRequiredViewAsType(source, R.id.button_female, "field 'btnFemale'", Button.class);
  }

  @Override
  public void unbind() {
    FemaleReminderFragment target = this.target;
    // A second call to unbind ends here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null, so the fragment keeps no reference to the old view tree
    // after unbinding.
    target.btnBack = null;
    target.tvTitle = null;
    target.txtSubTile = null;
    target.mRLDayOne = null;
    target.tvDayOne = null;
    target.mSBtnSyncSwitch = null;
    target.mRLDayTwo = null;
    target.tvDayTwo = null;
    target.mRLTime = null;
    target.tvTime = null;
    target.btnFemale = null;
  }
}
