/*
 * Binds the item_badge_view layout, exposing its ConstraintLayout root, a banner image and a
 * description text view. Both inflate overloads end in bind, which finds the two children by id. A
 * missing child stops construction with a NullPointerException carrying that id's resource name,
 * so a caller never receives a binding with an empty field.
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

public final class ItemBadgeViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView bannerImage;

    @NonNull
    public final FontTextView tvDescribe;

    private ItemBadgeViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView bannerImage, @NonNull FontTextView tvDescribe) {
        this.rootView = rootView;
        this.bannerImage = bannerImage;
        this.tvDescribe = tvDescribe;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBadgeViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBadgeViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the addView below is the sole step that attaches
        // the root.
        View root = inflater.inflate(R.layout.item_badge_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBadgeViewBinding bind(@NonNull View rootView) {
        int id;
        // There are two lookups, and each sets id first so the exception after the block can name
        // whichever view is absent: the banner if the first lookup fails, the description if only
        // the second fails.
        missingId: {
            id = R.id.banner_image;
            ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
            if (bannerImage == null) {
                break missingId;
            }

            id = R.id.tv_describe;
            FontTextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
            if (tvDescribe == null) {
                break missingId;
            }

            // All children are present here. The root is cast to ConstraintLayout, which throws
            // ClassCastException if the layout root has another type.
            return new ItemBadgeViewBinding((ConstraintLayout) rootView, bannerImage, tvDescribe);
        }
        // Resolves the failing numeric id to a readable resource name before throwing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
