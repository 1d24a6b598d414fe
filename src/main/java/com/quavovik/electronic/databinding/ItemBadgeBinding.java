/*
 * Binds the item_badge layout: a ConstraintLayout root with a badge image, a lock image, a title
 * container and a name text view. inflate creates the layout and forwards the root to bind. bind
 * resolves the four children in declaration order, stops at the first one missing and throws a
 * NullPointerException that names that id. Instances come only from bind, because the constructor
 * is private.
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

public final class ItemBadgeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBadgeImg;

    @NonNull
    public final ImageView ivItemLocked;

    @NonNull
    public final LinearLayout llTitleContainer;

    @NonNull
    public final FontTextView tvItemBadgeName;

    private ItemBadgeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBadgeImg,
            @NonNull ImageView ivItemLocked, @NonNull LinearLayout llTitleContainer,
            @NonNull FontTextView tvItemBadgeName) {
        this.rootView = rootView;
        this.ivBadgeImg = ivBadgeImg;
        this.ivItemLocked = ivItemLocked;
        this.llTitleContainer = llTitleContainer;
        this.tvItemBadgeName = tvItemBadgeName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBadgeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the returned root carries no container layout
        // params until a caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBadgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only to derive layout params, because attachment is handled
        // by the explicit addView that follows.
        View root = inflater.inflate(R.layout.item_badge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBadgeBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before every lookup so that a break leaves it on the failing view. For
        // example, if both images are found but the title container is not, the message names
        // ll_title_container.
        missingId: {
            id = R.id.iv_badge_img;
            ImageView ivBadgeImg = ViewBindings.findChildViewById(rootView, id);
            if (ivBadgeImg == null) {
                break missingId;
            }

            id = R.id.iv_item_locked;
            ImageView ivItemLocked = ViewBindings.findChildViewById(rootView, id);
            if (ivItemLocked == null) {
                break missingId;
            }

            id = R.id.ll_title_container;
            LinearLayout llTitleContainer = ViewBindings.findChildViewById(rootView, id);
            if (llTitleContainer == null) {
                break missingId;
            }

            id = R.id.tv_item_badge_name;
            FontTextView tvItemBadgeName = ViewBindings.findChildViewById(rootView, id);
            if (tvItemBadgeName == null) {
                break missingId;
            }

            // The cast assumes the inflated root is a ConstraintLayout; a root of any other type
            // throws ClassCastException here, after all children were found.
            return new ItemBadgeBinding((ConstraintLayout) rootView, ivBadgeImg, ivItemLocked,
                    llTitleContainer, tvItemBadgeName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
