/*
 * Binds the item_contact_chose layout: a ConstraintLayout root exposed both through getRoot and
 * clContactChoseRoot, an avatar and trailing image, a sort-letter container with its letter text,
 * the contact's name, number and type texts, and a plain View line. inflate builds the layout and
 * passes the root to bind. bind takes the root field from the root itself and looks up the eight
 * children one by one. It throws a NullPointerException naming the first missing id, so a binding
 * is returned only when every view exists.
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

public final class ItemContactChoseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same object as the private root field, because bind assigns it from the root
     * rather than from a child lookup.
     */
    @NonNull
    public final ConstraintLayout clContactChoseRoot;

    @NonNull
    public final ImageView ivContactAvatar;

    @NonNull
    public final ImageView ivContactEnd;

    @NonNull
    public final LinearLayout llSortLetter;

    @NonNull
    public final FontTextView tvContactName;

    @NonNull
    public final FontTextView tvContactNumber;

    @NonNull
    public final FontTextView tvContactType;

    @NonNull
    public final FontTextView tvLetter;

    /**
     * Typed as a plain View, so any view with this id satisfies the lookup.
     */
    @NonNull
    public final View viewLineContact;

    private ItemContactChoseBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clContactChoseRoot, @NonNull ImageView ivContactAvatar,
            @NonNull ImageView ivContactEnd, @NonNull LinearLayout llSortLetter,
            @NonNull FontTextView tvContactName, @NonNull FontTextView tvContactNumber,
            @NonNull FontTextView tvContactType, @NonNull FontTextView tvLetter,
            @NonNull View viewLineContact) {
        this.rootView = rootView;
        this.clContactChoseRoot = clContactChoseRoot;
        this.ivContactAvatar = ivContactAvatar;
        this.ivContactEnd = ivContactEnd;
        this.llSortLetter = llSortLetter;
        this.tvContactName = tvContactName;
        this.tvContactNumber = tvContactNumber;
        this.tvContactType = tvContactType;
        this.tvLetter = tvLetter;
        this.viewLineContact = viewLineContact;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemContactChoseBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root is inflated detached and carries no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemContactChoseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while attach stays false. The explicit addView below
        // is the only attach step and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_contact_chose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemContactChoseBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress: each child search first stores its id, and a failed
        // search breaks out of the block with that id intact. For example, if the avatar, end
        // image and sort-letter container are found but tv_contact_name is not, the exception
        // names tv_contact_name and the remaining four ids are never searched.
        missingId: {
            // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException even if every child is present.
            ConstraintLayout clContactChoseRoot = (ConstraintLayout) rootView;

            id = R.id.iv_contact_avatar;
            ImageView ivContactAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivContactAvatar == null) {
                break missingId;
            }

            id = R.id.iv_contact_end;
            ImageView ivContactEnd = ViewBindings.findChildViewById(rootView, id);
            if (ivContactEnd == null) {
                break missingId;
            }

            id = R.id.ll_sort_letter;
            LinearLayout llSortLetter = ViewBindings.findChildViewById(rootView, id);
            if (llSortLetter == null) {
                break missingId;
            }

            id = R.id.tv_contact_name;
            FontTextView tvContactName = ViewBindings.findChildViewById(rootView, id);
            if (tvContactName == null) {
                break missingId;
            }

            id = R.id.tv_contact_number;
            FontTextView tvContactNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvContactNumber == null) {
                break missingId;
            }

            id = R.id.tv_contact_type;
            FontTextView tvContactType = ViewBindings.findChildViewById(rootView, id);
            if (tvContactType == null) {
                break missingId;
            }

            id = R.id.tv_letter;
            FontTextView tvLetter = ViewBindings.findChildViewById(rootView, id);
            if (tvLetter == null) {
                break missingId;
            }

            id = R.id.view_line_contact;
            View viewLineContact = ViewBindings.findChildViewById(rootView, id);
            if (viewLineContact == null) {
                break missingId;
            }

            // All eight lookups succeeded, so every field receives a non-null view; the root cast
            // repeats the one made for clContactChoseRoot.
            return new ItemContactChoseBinding((ConstraintLayout) rootView, clContactChoseRoot,
                    ivContactAvatar, ivContactEnd, llSortLetter, tvContactName, tvContactNumber,
                    tvContactType, tvLetter, viewLineContact);
        }
        // Reached only by a break, so id is one of the eight searched ids and never the root's.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
