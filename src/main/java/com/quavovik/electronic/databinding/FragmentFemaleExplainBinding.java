/*
 * Binds the fragment_female_explain layout, whose only required child is the included navigation
 * bar, exposed as a NavBarLayoutBinding. inflate creates the tree and calls bind. bind throws
 * NullPointerException naming layout_navbar if that child is missing, and ClassCastException if
 * the root is not a ConstraintLayout.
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

public final class FragmentFemaleExplainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final NavBarLayoutBinding layoutNavbar;

    private FragmentFemaleExplainBinding(@NonNull ConstraintLayout rootView,
            @NonNull NavBarLayoutBinding layoutNavbar) {
        this.rootView = rootView;
        this.layoutNavbar = layoutNavbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFemaleExplainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFemaleExplainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so root is this layout's own root. It is attached only
        // when asked, and parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_female_explain, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFemaleExplainBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.layout_navbar;
            View layoutNavbar = ViewBindings.findChildViewById(rootView, id);
            if (layoutNavbar == null) {
                break missingId;
            }
            // The nested binding, not the raw View, is what the constructor stores.
            NavBarLayoutBinding binding_layoutNavbar = NavBarLayoutBinding.bind(layoutNavbar);

            return new FragmentFemaleExplainBinding((ConstraintLayout) rootView,
                    binding_layoutNavbar);
        }
        // Only one lookup exists, so when this line runs id is always R.id.layout_navbar, and the
        // message ends in id/layout_navbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
