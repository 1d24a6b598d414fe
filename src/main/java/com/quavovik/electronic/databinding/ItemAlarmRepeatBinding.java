/*
 * Binds the item_alarm_repeat layout and exposes its ConstraintLayout root twice, through getRoot
 * and through clAlarmRepeatRoot, plus one text view. The inflate overloads build the layout and
 * pass its root to bind. bind checks the single child id and throws a NullPointerException naming
 * it if that view is absent.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontTextView;

public final class ItemAlarmRepeatBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clAlarmRepeatRoot;

    @NonNull
    public final FontTextView tvWeekText;

    private ItemAlarmRepeatBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clAlarmRepeatRoot, @NonNull FontTextView tvWeekText) {
        this.rootView = rootView;
        this.clAlarmRepeatRoot = clAlarmRepeatRoot;
        this.tvWeekText = tvWeekText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAlarmRepeatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAlarmRepeatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the inflater can produce matching layout params. Attaching
        // is done separately below and needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_alarm_repeat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAlarmRepeatBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root itself fills this field, so it needs no lookup. The cast fails with
            // ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout clAlarmRepeatRoot = (ConstraintLayout) rootView;

            id = R.id.tv_week_text;
            FontTextView tvWeekText = ViewBindings.findChildViewById(rootView, id);
            if (tvWeekText == null) {
                break missingId;
            }

            return new ItemAlarmRepeatBinding((ConstraintLayout) rootView, clAlarmRepeatRoot,
                    tvWeekText);
        }
        // Only the break above reaches this point, so id can only be the week text view's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
