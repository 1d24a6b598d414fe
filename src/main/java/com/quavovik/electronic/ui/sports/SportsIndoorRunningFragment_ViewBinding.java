/*
 * Binds the indoor running fragment's three views to their fields by resource id, and sets them
 * back to null on unbind. Each ButterKnife required lookup throws if the view is missing from the
 * layout or has another type.
 */
package com.quavovik.electronic.ui.sports;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovik.electronic.R;

public class SportsIndoorRunningFragment_ViewBinding implements Unbinder {
  private SportsIndoorRunningFragment target;

  public SportsIndoorRunningFragment_ViewBinding(SportsIndoorRunningFragment target, View source) {
    this.target = target;

    target.clRunPause = Utils.findRequiredViewAsType(source, R.id.cl_run_start, "field 'clRunPause'", ConstraintLayout.class);
    target.tvSummaryTitle = Utils.findRequiredViewAsType(source, R.id.tv_summary_title, "field 'tvSummaryTitle'", TextView.class);
    target.ftvRunDistance = Utils.findRequiredViewAsType(source, R.id.ftv_run_distance, "field 'ftvRunDistance'", TextView.class);
  }

  @Override
  public void unbind() {
    SportsIndoorRunningFragment target = this.target;
    // Unbinding a second time throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clRunPause = null;
    target.tvSummaryTitle = null;
    target.ftvRunDistance = null;
  }
}
