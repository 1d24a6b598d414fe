/*
 * Looks up each @BindView view of FemaleMenstruationFragment by its id in the source view and
 * assigns it to the matching field, then clears those fields on unbind. The binder holds the
 * fragment as its target until unbind, which nulls the target before clearing the fields, so a
 * second unbind fails.
 */
package com.quavovik.electronic.ui.home.period;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovik.electronic.R;

public class FemaleMenstruationFragment_ViewBinding implements Unbinder {
  private FemaleMenstruationFragment target;

  public FemaleMenstruationFragment_ViewBinding(FemaleMenstruationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception that names the field when the id is absent or the
    // view has another type, so the layout must contain all ten ids.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvTitle'", TextView.class);
    target.txtSubTile = Utils.findRequiredViewAsType(source, R.id.text_common_content, "field 'txtSubTile'", TextView.class);
    target.mRLPeriodDays = Utils.findRequiredViewAsType(source, R.id.re_period_days, "field 'mRLPeriodDays'", RelativeLayout.class);
    target.mRLLastDays = Utils.findRequiredViewAsType(source, R.id.re_last_days, "field 'mRLLastDays'", RelativeLayout.class);
    target.mRLMenstruationDays = Utils.findRequiredViewAsType(source, R.id.re_menstruation_days, "field 'mRLMenstruationDays'", RelativeLayout.class);
    target.tvPeriodDays = Utils.findRequiredViewAsType(source, R.id.tv_period_days, "field 'tvPeriodDays'", TextView.class);
    target.tvLastDays = Utils.findRequiredViewAsType(source, R.id.tv_last_days, "field 'tvLastDays'", TextView.class);
    target.tvMenstruationDays = Utils.findRequiredViewAsType(source, R.id.tv_menstruation_days, "field 'tvMenstruationDays'", TextView.class);
    target.btnFemale = Utils.findRequiredViewAsType(source, R.id.button_female, "field 'btnFemale'", Button.class);
  }

  @Override
  public void unbind() {
    FemaleMenstruationFragment target = this.target;
    // A second call finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field makes the fragment drop its references to the old views.
    target.btnBack = null;
    target.tvTitle = null;
    target.txtSubTile = null;
    target.mRLPeriodDays = null;
    target.mRLLastDays = null;
    target.mRLMenstruationDays = null;
    target.tvPeriodDays = null;
    target.tvLastDays = null;
    target.tvMenstruationDays = null;
    target.btnFemale = null;
  }
}
