/*
 * Holds typed references to the views of the item_alarm layout, whose root is a SwipeMenuLayout,
 * so callers can reach the delete button, logo, background, switch and three text views without
 * repeated lookups. Both inflate overloads build the layout and hand its root to bind. bind looks
 * up each child by id in a fixed order and fails fast with a NullPointerException naming the first
 * id it cannot find. The constructor is private, so bind is the one path that creates an instance,
 * and each public field is final and set once from that lookup.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontTextView;

public final class ItemAlarmBinding implements ViewBinding {
    @NonNull
    private final SwipeMenuLayout rootView;

    @NonNull
    public final Button btnDelAlarm;

    @NonNull
    public final ImageView ivAlarmLogo;

    @NonNull
    public final RelativeLayout rlAlarmBg;

    /**
     * This is the same object that getRoot returns; bind fills it by casting the root rather than
     * by searching for a child id.
     */
    @NonNull
    public final SwipeMenuLayout smlAlarm;

    @NonNull
    public final SwitchButton swDefaultAlarm;

    @NonNull
    public final FontTextView tvAlarmName;

    @NonNull
    public final FontTextView tvAlarmTime;

    @NonNull
    public final FontTextView tvAlarmWeek;

    private ItemAlarmBinding(@NonNull SwipeMenuLayout rootView, @NonNull Button btnDelAlarm,
            @NonNull ImageView ivAlarmLogo, @NonNull RelativeLayout rlAlarmBg,
            @NonNull SwipeMenuLayout smlAlarm, @NonNull SwitchButton swDefaultAlarm,
            @NonNull FontTextView tvAlarmName, @NonNull FontTextView tvAlarmTime,
            @NonNull FontTextView tvAlarmWeek) {
        this.rootView = rootView;
        this.btnDelAlarm = btnDelAlarm;
        this.ivAlarmLogo = ivAlarmLogo;
        this.rlAlarmBg = rlAlarmBg;
        this.smlAlarm = smlAlarm;
        this.swDefaultAlarm = swDefaultAlarm;
        this.tvAlarmName = tvAlarmName;
        this.tvAlarmTime = tvAlarmTime;
        this.tvAlarmWeek = tvAlarmWeek;
    }

    @Override
    @NonNull
    public SwipeMenuLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container and stays detached until
        // the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater give the root layout
        // params matching that parent without adding it. Adding happens below only on request, so
        // bind sees the same tree either way.
        View root = inflater.inflate(R.layout.item_alarm, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAlarmBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block while id still holds the id just
        // tried, so the code after the block reports exactly which view is missing. Reaching the
        // return inside means every lookup succeeded.
        missingId: {
            id = R.id.btn_del_alarm;
            Button btnDelAlarm = ViewBindings.findChildViewById(rootView, id);
            if (btnDelAlarm == null) {
                break missingId;
            }

            id = R.id.iv_alarm_logo;
            ImageView ivAlarmLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivAlarmLogo == null) {
                break missingId;
            }

            id = R.id.rl_alarm_bg;
            RelativeLayout rlAlarmBg = ViewBindings.findChildViewById(rootView, id);
            if (rlAlarmBg == null) {
                break missingId;
            }

            // No lookup is needed here because the root itself is the swipe layout. The cast
            // throws ClassCastException if the layout's root is some other type.
            SwipeMenuLayout smlAlarm = (SwipeMenuLayout) rootView;

            id = R.id.sw_default_alarm;
            SwitchButton swDefaultAlarm = ViewBindings.findChildViewById(rootView, id);
            if (swDefaultAlarm == null) {
                break missingId;
            }

            id = R.id.tv_alarm_name;
            FontTextView tvAlarmName = ViewBindings.findChildViewById(rootView, id);
            if (tvAlarmName == null) {
                break missingId;
            }

            id = R.id.tv_alarm_time;
            FontTextView tvAlarmTime = ViewBindings.findChildViewById(rootView, id);
            if (tvAlarmTime == null) {
                break missingId;
            }

            id = R.id.tv_alarm_week;
            FontTextView tvAlarmWeek = ViewBindings.findChildViewById(rootView, id);
            if (tvAlarmWeek == null) {
                break missingId;
            }

            return new ItemAlarmBinding((SwipeMenuLayout) rootView, btnDelAlarm, ivAlarmLogo,
                    rlAlarmBg, smlAlarm, swDefaultAlarm, tvAlarmName, tvAlarmTime, tvAlarmWeek);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
