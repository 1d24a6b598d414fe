/*
 * Wraps the card layout in an object holding typed references to its icon ImageView and its tips
 * and title FontTextViews. Both inflate overloads end in bind, which resolves every child before
 * constructing, so an instance exists only when all were found. rootView and clLevelCard are one
 * and the same view.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontTextView;

@SuppressWarnings("all")
public final class ViewCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not looked up by id: bind fills it with the root view itself, so it refers to the same
     * object that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout clLevelCard;

    @NonNull
    public final ImageView ivCardIcon;

    @NonNull
    public final FontTextView tvCardTips;

    @NonNull
    public final FontTextView tvCardTitle;

    private ViewCardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clLevelCard,
            @NonNull ImageView ivCardIcon, @NonNull FontTextView tvCardTips,
            @NonNull FontTextView tvCardTitle) {
        this.rootView = rootView;
        this.clLevelCard = clLevelCard;
        this.ivCardIcon = ivCardIcon;
        this.tvCardTips = tvCardTips;
        this.tvCardTitle = tvCardTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only so the inflater can size the root's layout params for it.
        // Attaching is done below by hand, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.view_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCardBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The root must itself be a ConstraintLayout; any other view type makes this cast
            // throw a ClassCastException before any child is checked.
            ConstraintLayout clLevelCard = (ConstraintLayout) rootView;
            id = R.id.iv_card_icon;
            ImageView ivCardIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivCardIcon == null) {
                break missingId;
            }

            id = R.id.tv_card_tips;
            FontTextView tvCardTips = ViewBindings.findChildViewById(rootView, id);
            if (tvCardTips == null) {
                break missingId;
            }

            id = R.id.tv_card_title;
            FontTextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCardTitle == null) {
                break missingId;
            }

            return new ViewCardBinding((ConstraintLayout) rootView, clLevelCard, ivCardIcon,
                    tvCardTips, tvCardTitle);
        }
        // Reached only through a break, with id naming the first missing child in check order. For
        // example, it holds R.id.tv_card_tips when the icon exists but the tips view does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
