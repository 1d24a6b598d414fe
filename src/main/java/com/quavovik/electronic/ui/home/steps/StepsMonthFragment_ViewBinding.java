/*
 * Binds the three views that StepsMonthFragment marks with @BindView, looking each one up by id in
 * the inflated source view, and unbind clears them again. findRequiredViewAsType throws if a view
 * is missing or has another type, so the layout must contain all three ids.
 */
package com.quavovik.electronic.ui.home.steps;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.CalendarSelectorLayout;

public class StepsMonthFragment_ViewBinding implements Unbinder {
    private StepsMonthFragment target;

    public StepsMonthFragment_ViewBinding(StepsMonthFragment target, View source) {
        this.target = target;

        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_charts, "field 'frameLayout'", FrameLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_data_analysis, "field 'recyclerView'", RecyclerView.class);
        target.rlSelectedTimeline = Utils.findRequiredViewAsType(source, R.id.rl_selected_timeline, "field 'rlSelectedTimeline'", CalendarSelectorLayout.class);
    }

    @Override
    public void unbind() {
        StepsMonthFragment target = this.target;
        // A second unbind throws because target is cleared on the first call; the view fields are
        // then nulled so the fragment no longer holds the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frameLayout = null;
        target.recyclerView = null;
        target.rlSelectedTimeline = null;
    }
}
