/*
 * Assigns the views TargetFragment uses from an inflated layout and releases them again. The
 * constructor looks up each id in source and checks its type, so a missing or mistyped view fails
 * at bind time rather than later. unbind nulls the same fields and can succeed once; a second call
 * finds target already null and throws.
 */
package com.quavovik.electronic.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.RulerView;

public class TargetFragment_ViewBinding implements Unbinder {
  private TargetFragment target;

  /**
   * Fields are written directly, so they must not be private in TargetFragment.
   */
  public TargetFragment_ViewBinding(TargetFragment target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvTitle'", TextView.class);
    target.txtSubTile = Utils.findRequiredViewAsType(source, R.id.text_common_content, "field 'txtSubTile'", TextView.class);
    target.scaleViewStep = Utils.findRequiredViewAsType(source, R.id.scale_view_step, "field 'scaleViewStep'", RulerView.class);
    target.tvConsume = Utils.findRequiredViewAsType(source, R.id.tv_consume, "field 'tvConsume'", TextView.class);
    target.tvTargetStepValue = Utils.findRequiredViewAsType(source, R.id.tv_target_step_value, "field 'tvTargetStepValue'", TextView.class);
    target.scaleViewWeight = Utils.findRequiredViewAsType(source, R.id.scale_view_weight, "field 'scaleViewWeight'", RulerView.class);
    target.tvTargetWeightValue = Utils.findRequiredViewAsType(source, R.id.tv_target_weight_value, "field 'tvTargetWeightValue'", TextView.class);
    target.tvTargetWeightUnit = Utils.findRequiredViewAsType(source, R.id.tv_target_weight_unit, "field 'tvTargetWeightUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    TargetFragment target = this.target;
    // Clearing target before the fields makes a repeated unbind fail at once instead of touching a
    // fragment whose views were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.txtSubTile = null;
    target.scaleViewStep = null;
    target.tvConsume = null;
    target.tvTargetStepValue = null;
    target.scaleViewWeight = null;
    target.tvTargetWeightValue = null;
    target.tvTargetWeightUnit = null;
  }
}
