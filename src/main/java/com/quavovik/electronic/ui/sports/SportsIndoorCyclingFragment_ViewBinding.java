/*
 * Butter Knife binding that finds the start area, the title and the distance text in the
 * fragment's view and assigns them to its fields, then sets all three back to null on unbind.
 */
package com.quavovik.electronic.ui.sports;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovik.electronic.R;

public class SportsIndoorCyclingFragment_ViewBinding implements Unbinder {
  private SportsIndoorCyclingFragment target;

  public SportsIndoorCyclingFragment_ViewBinding(SportsIndoorCyclingFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested type.
    target.clRunPause = Utils.findRequiredViewAsType(source, R.id.cl_run_start, "field 'clRunPause'", ConstraintLayout.class);
    target.tvSummaryTitle = Utils.findRequiredViewAsType(source, R.id.tv_summary_title, "field 'tvSummaryTitle'", TextView.class);
    target.ftvRunDistance = Utils.findRequiredViewAsType(source, R.id.ftv_run_distance, "field 'ftvRunDistance'", TextView.class);
  }

  @Override
  public void unbind() {
    SportsIndoorCyclingFragment target = this.target;
    // target is cleared on the first unbind, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clRunPause = null;
    target.tvSummaryTitle = null;
    target.ftvRunDistance = null;
  }
}
