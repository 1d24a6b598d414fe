/*
 * Wraps the grid layout in an object with typed references to its icon, a LinearLayout container
 * and two FontTextViews for tips and title. Both inflate overloads end in bind, which resolves
 * four children by id and aliases the root as clHealthHeaderMain. The object is built only when
 * every lookup succeeds; otherwise a NullPointerException names the first missing id.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontTextView;

@SuppressWarnings("all")
public final class ViewGridBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as the root returned by getRoot; bind assigns it from the cast root view, not
     * from an id lookup.
     */
    @NonNull
    public final ConstraintLayout clHealthHeaderMain;

    @NonNull
    public final ImageView ivGridIcon;

    @NonNull
    public final LinearLayout llChartContainer;

    @NonNull
    public final FontTextView tvGridTips;

    @NonNull
    public final FontTextView tvGridTitle;

    private ViewGridBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clHealthHeaderMain, @NonNull ImageView ivGridIcon,
            @NonNull LinearLayout llChartContainer, @NonNull FontTextView tvGridTips,
            @NonNull FontTextView tvGridTitle) {
        this.rootView = rootView;
        this.clHealthHeaderMain = clHealthHeaderMain;
        this.ivGridIcon = ivGridIcon;
        this.llChartContainer = llChartContainer;
        this.tvGridTips = tvGridTips;
        this.tvGridTitle = tvGridTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGridBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment: the returned root is detached and has no parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the inflater the parent lets it build matching layout params, while false keeps
        // the view unattached. The manual addView below then requires parent to be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.view_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGridBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // This cast runs before any lookup, so a root that is not a ConstraintLayout fails
            // with ClassCastException even if every child exists.
            ConstraintLayout clHealthHeaderMain = (ConstraintLayout) rootView;

            id = R.id.iv_grid_icon;
            ImageView ivGridIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivGridIcon == null) {
                break missingId;
            }

            // Because id is reassigned before each lookup, a null here leaves id equal to
            // R.id.ll_chart_container, the name reported below.
            id = R.id.ll_chart_container;
            LinearLayout llChartContainer = ViewBindings.findChildViewById(rootView, id);
            if (llChartContainer == null) {
                break missingId;
            }

            id = R.id.tv_grid_tips;
            FontTextView tvGridTips = ViewBindings.findChildViewById(rootView, id);
            if (tvGridTips == null) {
                break missingId;
            }

            id = R.id.tv_grid_title;
            FontTextView tvGridTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGridTitle == null) {
                break missingId;
            }

            return new ViewGridBinding((ConstraintLayout) rootView, clHealthHeaderMain, ivGridIcon,
                    llChartContainer, tvGridTips, tvGridTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
