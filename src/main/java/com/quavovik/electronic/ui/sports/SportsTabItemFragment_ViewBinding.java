/*
 * Generated ButterKnife binder that fills the fragment's three @BindView fields from an inflated
 * view and nulls them again on unbind.
 */
package com.quavovik.electronic.ui.sports;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovik.electronic.R;

public class SportsTabItemFragment_ViewBinding implements Unbinder {
  private SportsTabItemFragment target;

  public SportsTabItemFragment_ViewBinding(SportsTabItemFragment target, View source) {
    this.target = target;

    // A missing view, or one of the wrong class, fails here with an exception that names the
    // field.
    target.clRunPause = Utils.findRequiredViewAsType(source, R.id.cl_run_start, "field 'clRunPause'", ConstraintLayout.class);
    target.tvSummaryTitle = Utils.findRequiredViewAsType(source, R.id.tv_summary_title, "field 'tvSummaryTitle'", TextView.class);
    target.ftvRunDistance = Utils.findRequiredViewAsType(source, R.id.ftv_run_distance, "field 'ftvRunDistance'", TextView.class);
  }

  @Override
  public void unbind() {
    SportsTabItemFragment target = this.target;
    // target is cleared before the views, so a second unbind call always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clRunPause = null;
    target.tvSummaryTitle = null;
    target.ftvRunDistance = null;
  }
}
