/*
 * Binds the fragment_dnd_setting layout: a save button, a SwitchButton, two RelativeLayout rows, a
 * set of FontTextViews, a plain divider View and the included navigation bar. bind looks up
 * fourteen children by id in a fixed order and throws, naming the id, at the first one missing.
 * clHomeMain is never looked up; it is the root itself. inflate creates the tree and calls bind,
 * and bind can also be handed a root inflated elsewhere.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontAppCompatButton;
import com.quavovik.electronic.widget.FontTextView;

public final class FragmentDndSettingBinding implements ViewBinding {
    /**
     * The layout's root is private and returned by getRoot. It is the same object as clHomeMain.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FontAppCompatButton btnSave;

    @NonNull
    public final ConstraintLayout clDndSw;

    /**
     * bind assigns the root to this field directly, so getRoot() and clHomeMain always refer to
     * one object.
     */
    @NonNull
    public final ConstraintLayout clHomeMain;

    @NonNull
    public final NavBarLayoutBinding navBar;

    @NonNull
    public final RelativeLayout rlEndTime;

    @NonNull
    public final RelativeLayout rlStartTime;

    /**
     * The SwitchButton type comes from an external library; the view in the layout must be that
     * class, or bind throws ClassCastException.
     */
    @NonNull
    public final SwitchButton swDndReminder;

    @NonNull
    public final FontTextView tvDndSwTitle;

    @NonNull
    public final FontTextView tvEndTime;

    @NonNull
    public final FontTextView tvStartTime;

    @NonNull
    public final FontTextView tvStatusTitle;

    @NonNull
    public final FontTextView tvSwStatusClose;

    @NonNull
    public final FontTextView tvSwStatusOpenAllDay;

    @NonNull
    public final FontTextView tvSwStatusSwTimeOpen;

    /**
     * This field is typed as plain View, so any view class in the layout satisfies its lookup.
     */
    @NonNull
    public final View vLine01;

    /**
     * The constructor is private. Its fifteen view arguments arrive from bind already non-null, in
     * the same order as these parameters.
     */
    private FragmentDndSettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull FontAppCompatButton btnSave, @NonNull ConstraintLayout clDndSw,
            @NonNull ConstraintLayout clHomeMain, @NonNull NavBarLayoutBinding navBar,
            @NonNull RelativeLayout rlEndTime, @NonNull RelativeLayout rlStartTime,
            @NonNull SwitchButton swDndReminder, @NonNull FontTextView tvDndSwTitle,
            @NonNull FontTextView tvEndTime, @NonNull FontTextView tvStartTime,
            @NonNull FontTextView tvStatusTitle, @NonNull FontTextView tvSwStatusClose,
            @NonNull FontTextView tvSwStatusOpenAllDay, @NonNull FontTextView tvSwStatusSwTimeOpen,
            @NonNull View vLine01) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.clDndSw = clDndSw;
        this.clHomeMain = clHomeMain;
        this.navBar = navBar;
        this.rlEndTime = rlEndTime;
        this.rlStartTime = rlStartTime;
        this.swDndReminder = swDndReminder;
        this.tvDndSwTitle = tvDndSwTitle;
        this.tvEndTime = tvEndTime;
        this.tvStartTime = tvStartTime;
        this.tvStatusTitle = tvStatusTitle;
        this.tvSwStatusClose = tvSwStatusClose;
        this.tvSwStatusOpenAllDay = tvSwStatusOpenAllDay;
        this.tvSwStatusSwTimeOpen = tvSwStatusSwTimeOpen;
        this.vLine01 = vLine01;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDndSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDndSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so root is this layout's ConstraintLayout, not parent.
        // When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_dnd_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fourteen ids are checked, and the root's own id is never looked up. The first missing one
     * decides the message, because checking stops at the first break.
     */
    @NonNull
    public static FragmentDndSettingBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block to the throw below; only a full pass
        // returns.
        missingId:
        {
            id = R.id.btn_save;
            FontAppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.cl_dnd_sw;
            ConstraintLayout clDndSw = ViewBindings.findChildViewById(rootView, id);
            if (clDndSw == null) {
                break missingId;
            }

            // The root is reused instead of looked up, because findChildViewById searches only
            // below rootView and could never return it. No null check or id update is needed here.
            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout clHomeMain = (ConstraintLayout) rootView;

            id = R.id.nav_bar;
            View navBar = ViewBindings.findChildViewById(rootView, id);
            if (navBar == null) {
                break missingId;
            }
            // The nav bar's own children are bound by NavBarLayoutBinding.bind, and its result
            // replaces the raw View in the constructor call.
            NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

            id = R.id.rl_end_time;
            RelativeLayout rlEndTime = ViewBindings.findChildViewById(rootView, id);
            if (rlEndTime == null) {
                break missingId;
            }

            id = R.id.rl_start_time;
            RelativeLayout rlStartTime = ViewBindings.findChildViewById(rootView, id);
            if (rlStartTime == null) {
                break missingId;
            }

            id = R.id.sw_dnd_reminder;
            SwitchButton swDndReminder = ViewBindings.findChildViewById(rootView, id);
            if (swDndReminder == null) {
                break missingId;
            }

            id = R.id.tv_dnd_sw_title;
            FontTextView tvDndSwTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDndSwTitle == null) {
                break missingId;
            }

            id = R.id.tv_end_time;
            FontTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) {
                break missingId;
            }

            id = R.id.tv_start_time;
            FontTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            id = R.id.tv_status_title;
            FontTextView tvStatusTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusTitle == null) {
                break missingId;
            }

            id = R.id.tv_sw_status_close;
            FontTextView tvSwStatusClose = ViewBindings.findChildViewById(rootView, id);
            if (tvSwStatusClose == null) {
                break missingId;
            }

            id = R.id.tv_sw_status_open_all_day;
            FontTextView tvSwStatusOpenAllDay = ViewBindings.findChildViewById(rootView, id);
            if (tvSwStatusOpenAllDay == null) {
                break missingId;
            }

            id = R.id.tv_sw_status_sw_time_open;
            FontTextView tvSwStatusSwTimeOpen = ViewBindings.findChildViewById(rootView, id);
            if (tvSwStatusSwTimeOpen == null) {
                break missingId;
            }

            id = R.id.v_line_01;
            View vLine01 = ViewBindings.findChildViewById(rootView, id);
            if (vLine01 == null) {
                break missingId;
            }

            // clHomeMain and the first argument are the same object.
            return new FragmentDndSettingBinding((ConstraintLayout) rootView, btnSave, clDndSw,
                    clHomeMain, binding_navBar, rlEndTime, rlStartTime, swDndReminder, tvDndSwTitle,
                    tvEndTime, tvStartTime, tvStatusTitle, tvSwStatusClose, tvSwStatusOpenAllDay,
                    tvSwStatusSwTimeOpen, vLine01);
        }
        // Example: if btn_save and cl_dnd_sw exist but nav_bar does not, the break happens with id
        // equal to R.id.nav_bar. NavBarLayoutBinding.bind is never called, and the message ends in
        // id/nav_bar.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as a NullPointerException carrying the resource name, never as a
        // null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
