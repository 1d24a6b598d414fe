/*
 * Binds the three views WeightDayFragment uses from its inflated layout and releases them again.
 * The constructor looks each one up under the given root view and stores it in the fragment's
 * field, and unbind nulls those fields so the fragment keeps no views after teardown.
 */
package com.quavovik.electronic.ui.home.weight;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.CalendarSelectorLayout;

public class WeightDayFragment_ViewBinding implements Unbinder {
    private WeightDayFragment target;

    public WeightDayFragment_ViewBinding(WeightDayFragment target, View source) {
        this.target = target;

        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_charts, "field 'frameLayout'", FrameLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_data_analysis, "field 'recyclerView'", RecyclerView.class);
        target.rlSelectedTimeline = Utils.findRequiredViewAsType(source, R.id.rl_selected_timeline, "field 'rlSelectedTimeline'", CalendarSelectorLayout.class);
    }

    @Override
    public void unbind() {
        WeightDayFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frameLayout = null;
        target.recyclerView = null;
        target.rlSelectedTimeline = null;
    }
}
