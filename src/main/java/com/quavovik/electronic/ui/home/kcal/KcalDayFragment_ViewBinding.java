/*
 * Binds the chart container, the analysis list and the timeline selector of KcalDayFragment from
 * the inflated view, and clears them again in unbind. findRequiredViewAsType fails with an
 * exception that names the field if a view is missing or has the wrong type.
 */
package com.quavovik.electronic.ui.home.kcal;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.CalendarSelectorLayout;

public class KcalDayFragment_ViewBinding implements Unbinder {
    private KcalDayFragment target;

    public KcalDayFragment_ViewBinding(KcalDayFragment target, View source) {
        this.target = target;

        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_charts, "field 'frameLayout'", FrameLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_data_analysis, "field 'recyclerView'", RecyclerView.class);
        target.rlSelectedTimeline = Utils.findRequiredViewAsType(source, R.id.rl_selected_timeline, "field 'rlSelectedTimeline'", CalendarSelectorLayout.class);
    }

    @Override
    public void unbind() {
        KcalDayFragment target = this.target;
        // A second unbind throws, because target is cleared after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frameLayout = null;
        target.recyclerView = null;
        target.rlSelectedTimeline = null;
    }
}
