/*
 * Binds the views of a SedentaryReminderFragment layout to that fragment's fields and later clears
 * them. The constructor looks up thirteen views by resource id under the given root and writes
 * each straight into a fragment field, so those fields must not be private. unbind nulls the same
 * thirteen fields and may succeed only once per binding object.
 */
package com.quavovik.electronic.ui.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.quavovik.electronic.R;

/**
 * Implements ButterKnife's Unbinder, so the fragment can hold this object and call unbind when its
 * view goes away.
 */
public class SedentaryReminderFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; a null value here marks the binding as
     * already released.
     */
    private SedentaryReminderFragment target;

    /**
     * source must be the inflated root that contains every id below; the fragment receives the
     * views as a side effect, and nothing is returned besides this binder.
     */
    public SedentaryReminderFragment_ViewBinding(SedentaryReminderFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted field text goes into that error message, so a layout change fails here instead of
        // leaving a null field.
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvTitle'", TextView.class);
        target.rlStartTime = Utils.findRequiredViewAsType(source, R.id.rl_start_time, "field 'rlStartTime'", RelativeLayout.class);
        target.rlEndTime = Utils.findRequiredViewAsType(source, R.id.rl_end_time, "field 'rlEndTime'", RelativeLayout.class);
        target.rlDetectionTime = Utils.findRequiredViewAsType(source, R.id.rl_detection_time, "field 'rlDetectionTime'", RelativeLayout.class);
        target.rlDetectionBell = Utils.findRequiredViewAsType(source, R.id.rl_detection_bell, "field 'rlDetectionBell'", RelativeLayout.class);
        // The two switches are typed as the third-party SwitchButton, so the layout must declare
        // that widget class for these ids and not a platform Switch.
        target.swSedentaryReminder = Utils.findRequiredViewAsType(source, R.id.sw_sedentary_reminder, "field 'swSedentaryReminder'", SwitchButton.class);
        target.swSedentaryReminderFreeLunchBreak = Utils.findRequiredViewAsType(source, R.id.sw_sedentary_reminder_free_lunch_break, "field 'swSedentaryReminderFreeLunchBreak'", SwitchButton.class);
        target.clFreeLunchBreak = Utils.findRequiredViewAsType(source, R.id.cl_free_lunch_break, "field 'clFreeLunchBreak'", ConstraintLayout.class);
        target.tvSwStartTime = Utils.findRequiredViewAsType(source, R.id.tv_sw_start_time, "field 'tvSwStartTime'", TextView.class);
        target.tvSwEndTime = Utils.findRequiredViewAsType(source, R.id.tv_sw_end_time, "field 'tvSwEndTime'", TextView.class);
        target.tvDetectionTime = Utils.findRequiredViewAsType(source, R.id.tv_detection_time, "field 'tvDetectionTime'", TextView.class);
        target.tvDetectionBell = Utils.findRequiredViewAsType(source, R.id.tv_detection_bell, "field 'tvDetectionBell'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copying the field to a local first lets the fragment's fields be cleared after
        // this.target has already been set to null.
        SedentaryReminderFragment target = this.target;
        // A second unbind call fails fast instead of silently nulling fields that a newer binding
        // may have filled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here so the fragment does not keep the old
        // view tree alive; a field added above needs a matching line below.
        target.btnBack = null;
        target.tvTitle = null;
        target.rlStartTime = null;
        target.rlEndTime = null;
        target.rlDetectionTime = null;
        target.rlDetectionBell = null;
        target.swSedentaryReminder = null;
        target.swSedentaryReminderFreeLunchBreak = null;
        target.clFreeLunchBreak = null;
        target.tvSwStartTime = null;
        target.tvSwEndTime = null;
        target.tvDetectionTime = null;
        target.tvDetectionBell = null;
    }
}
