/*
 * Binds the item_card layout: a ConstraintLayout root holding an arrow image, an icon image, a
 * hint text and a title text. inflate builds the layout and passes the root to bind. bind searches
 * the root's children for the four ids in turn and returns a binding only when all are found.
 * Otherwise it throws a NullPointerException naming the first id that had no matching view.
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

public final class ItemCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCardItemArrow;

    @NonNull
    public final ImageView ivCardItemIcon;

    @NonNull
    public final FontTextView tvCardItemHint;

    @NonNull
    public final FontTextView tvCardItemTitle;

    private ItemCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivCardItemArrow, @NonNull ImageView ivCardItemIcon,
            @NonNull FontTextView tvCardItemHint, @NonNull FontTextView tvCardItemTitle) {
        this.rootView = rootView;
        this.ivCardItemArrow = ivCardItemArrow;
        this.ivCardItemIcon = ivCardItemIcon;
        this.tvCardItemHint = tvCardItemHint;
        this.tvCardItemTitle = tvCardItemTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attach set to false, so the root has no container
        // layout params until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root layout params suited to
        // that parent. The following addView attaches it only when requested and then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCardBinding bind(@NonNull View rootView) {
        int id;
        // Before each lookup, id is overwritten with the id about to be searched. A break
        // therefore leaves id on the first missing view: if the arrow and icon exist but the hint
        // does not, the message names tv_card_item_hint and the title is never searched.
        missingId: {
            id = R.id.iv_card_item_arrow;
            ImageView ivCardItemArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivCardItemArrow == null) {
                break missingId;
            }

            id = R.id.iv_card_item_icon;
            ImageView ivCardItemIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivCardItemIcon == null) {
                break missingId;
            }

            id = R.id.tv_card_item_hint;
            FontTextView tvCardItemHint = ViewBindings.findChildViewById(rootView, id);
            if (tvCardItemHint == null) {
                break missingId;
            }

            id = R.id.tv_card_item_title;
            FontTextView tvCardItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCardItemTitle == null) {
                break missingId;
            }

            // The root cast succeeds only for a ConstraintLayout and throws ClassCastException for
            // any other root type.
            return new ItemCardBinding((ConstraintLayout) rootView, ivCardItemArrow, ivCardItemIcon,
                    tvCardItemHint, tvCardItemTitle);
        }
        // This point is reachable only through a break, so id always holds one of the four
        // searched ids.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
