/*
 * Binds the item_contact layout: a ConstraintLayout root with a trailing image, three text views
 * for name, number and type, and a plain View used as a line. The inflate overloads create the
 * layout and route its root into bind. bind finds the five children by id in declaration order.
 * The first child not found ends the search with a NullPointerException naming its resource, so a
 * returned binding has every field set.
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

public final class ItemContactBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivContactEnd;

    @NonNull
    public final FontTextView tvContactName;

    @NonNull
    public final FontTextView tvContactNumber;

    @NonNull
    public final FontTextView tvContactType;

    /**
     * Declared as a plain View, so the lookup accepts any view type carrying this id.
     */
    @NonNull
    public final View viewLineContact;

    private ItemContactBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivContactEnd,
            @NonNull FontTextView tvContactName, @NonNull FontTextView tvContactNumber,
            @NonNull FontTextView tvContactType, @NonNull View viewLineContact) {
        this.rootView = rootView;
        this.ivContactEnd = ivContactEnd;
        this.tvContactName = tvContactName;
        this.tvContactNumber = tvContactNumber;
        this.tvContactType = tvContactType;
        this.viewLineContact = viewLineContact;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated detached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to compute layout params; attaching happens through addView
        // below and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemContactBinding bind(@NonNull View rootView) {
        int id;
        // Each step assigns id, searches for it and breaks out on failure. The code after the
        // block thus knows which of the five ids failed. For example, a layout lacking the number
        // view reports tv_contact_number, and the type and line views are not searched.
        missingId: {
            id = R.id.iv_contact_end;
            ImageView ivContactEnd = ViewBindings.findChildViewById(rootView, id);
            if (ivContactEnd == null) {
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

            id = R.id.view_line_contact;
            View viewLineContact = ViewBindings.findChildViewById(rootView, id);
            if (viewLineContact == null) {
                break missingId;
            }

            // The cast assumes a ConstraintLayout root and throws ClassCastException if the layout
            // root is another type.
            return new ItemContactBinding((ConstraintLayout) rootView, ivContactEnd, tvContactName,
                    tvContactNumber, tvContactType, viewLineContact);
        }
        // Turns the last id tried into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
