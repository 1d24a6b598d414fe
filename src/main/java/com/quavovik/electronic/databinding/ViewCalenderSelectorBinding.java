/*
 * Wraps the calendar-selector layout in an object holding typed references to its two image
 * buttons and its FontTextView. Both inflate overloads funnel into bind, which can also take an
 * already inflated view. bind resolves every required child before constructing, so an instance
 * exists only when all three were found.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontTextView;

/**
 *  日历选择控件
 */
@SuppressWarnings("all")
public final class ViewCalenderSelectorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton ibtCalenderLast;

    @NonNull
    public final ImageButton ibtCalenderNext;

    @NonNull
    public final FontTextView tvTime;

    private ViewCalenderSelectorBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton ibtCalenderLast, @NonNull ImageButton ibtCalenderNext,
            @NonNull FontTextView tvTime) {
        this.rootView = rootView;
        this.ibtCalenderLast = ibtCalenderLast;
        this.ibtCalenderNext = ibtCalenderNext;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCalenderSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCalenderSelectorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attach to false lets the inflater give the root layout
        // params suited to that parent. Attaching is then done by hand, so attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.view_calender_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCalenderSelectorBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before looking it up, so breaking out leaves id at the first
        // missing view in this order. For example, if only tv_time is absent, id ends as
        // R.id.tv_time.
        missingId:
        {
            id = R.id.ibt_calender_last;
            ImageButton ibtCalenderLast = ViewBindings.findChildViewById(rootView, id);
            if (ibtCalenderLast == null) {
                break missingId;
            }

            id = R.id.ibt_calender_next;
            ImageButton ibtCalenderNext = ViewBindings.findChildViewById(rootView, id);
            if (ibtCalenderNext == null) {
                break missingId;
            }

            id = R.id.tv_time;
            FontTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            return new ViewCalenderSelectorBinding((ConstraintLayout) rootView, ibtCalenderLast,
                    ibtCalenderNext, tvTime);
        }
        // getResourceName turns the numeric id into its full resource name, which the
        // NullPointerException message carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
