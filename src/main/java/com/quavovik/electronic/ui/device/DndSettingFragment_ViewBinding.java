/*
 * Binds the views of DndSettingFragment by writing straight into its package-visible fields, and
 * clears them again. The constructor looks up each view in source by id and casts it to the
 * field's type. findRequiredViewAsType throws if a view is missing or has another type, naming the
 * field from the description string. unbind nulls the same fields so the fragment no longer holds
 * the view tree.
 */
package com.quavovik.electronic.ui.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.quavovik.electronic.R;

public class DndSettingFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind detects this and throws.
     */
    private DndSettingFragment target;

    public DndSettingFragment_ViewBinding(DndSettingFragment target, View source) {
        this.target = target;
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvTitle'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.swDndReminderButton = Utils.findRequiredViewAsType(source, R.id.sw_dnd_reminder, "field 'swDndReminderButton'", SwitchButton.class);
        target.tvSwStatusClose = Utils.findRequiredViewAsType(source, R.id.tv_sw_status_close, "field 'tvSwStatusClose'", TextView.class);
        target.tvSwStatusSwTimeOpen = Utils.findRequiredViewAsType(source, R.id.tv_sw_status_sw_time_open, "field 'tvSwStatusSwTimeOpen'", TextView.class);
        target.tvSwStatusOpenAllDay = Utils.findRequiredViewAsType(source, R.id.tv_sw_status_open_all_day, "field 'tvSwStatusOpenAllDay'", TextView.class);
        target.rlStartTime = Utils.findRequiredViewAsType(source, R.id.rl_start_time, "field 'rlStartTime'", RelativeLayout.class);
        target.rlEndTime = Utils.findRequiredViewAsType(source, R.id.rl_end_time, "field 'rlEndTime'", RelativeLayout.class);
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", TextView.class);
    }

    @Override
    public void unbind() {
        DndSettingFragment target = this.target;
        // A second call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binder also drops its own reference to the fragment.
        this.target = null;

        // Nulls the same eleven views that the constructor assigned.
        target.btnBack = null;
        target.tvTitle = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.swDndReminderButton = null;
        target.tvSwStatusClose = null;
        target.tvSwStatusSwTimeOpen = null;
        target.tvSwStatusOpenAllDay = null;
        target.rlStartTime = null;
        target.rlEndTime = null;
        target.btnSave = null;
    }
}
