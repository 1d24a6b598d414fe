/*
 * Connects the three @BindView fields of KcalMonthFragment to views found by id under the given
 * root view, and clears them again on unbind. Utils.findRequiredViewAsType throws when a view is
 * missing or has another type, and names the field in its message.
 */
package com.quavovik.electronic.ui.home.kcal;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.CalendarSelectorLayout;

public class KcalMonthFragment_ViewBinding implements Unbinder {
  private KcalMonthFragment target;

  public KcalMonthFragment_ViewBinding(KcalMonthFragment target, View source) {
    this.target = target;

    // Each lookup uses the same id as the matching @BindView annotation in the fragment.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_charts, "field 'frameLayout'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_data_analysis, "field 'recyclerView'", RecyclerView.class);
    target.rlSelectedTimeline = Utils.findRequiredViewAsType(source, R.id.rl_selected_timeline, "field 'rlSelectedTimeline'", CalendarSelectorLayout.class);
  }

  @Override
  public void unbind() {
    KcalMonthFragment target = this.target;
    // target is nulled by the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.recyclerView = null;
    target.rlSelectedTimeline = null;
  }
}
