/*
 * Binds the fragment_pet_theme layout, whose ConstraintLayout root holds an included navigation
 * bar, a RecyclerView and a SmartRefreshLayout. The inflate methods load the layout and pass its
 * root to bind. bind resolves the three children in order and throws a NullPointerException naming
 * the first missing id.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quavovik.electronic.R;

/**
 * View binding for {@code R.layout.fragment_pet_theme}.
 * <p>
 * To get an instance of the binding class, see the static {@code inflate}
 * methods. To bind an already-inflated view, see the static {@code bind} methods.
 */
public final class FragmentPetThemeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nested binding for the included bar, built from the found view by NavBarLayoutBinding.bind.
     */
    @NonNull
    public final NavBarLayoutBinding navBar;

    @NonNull
    public final RecyclerView rvThemeList;

    @NonNull
    public final SmartRefreshLayout srlRefreshTheme;

    private FragmentPetThemeBinding(@NonNull ConstraintLayout rootView, @NonNull NavBarLayoutBinding navBar,
            @NonNull RecyclerView rvThemeList, @NonNull SmartRefreshLayout srlRefreshTheme) {
        this.rootView = rootView;
        this.navBar = navBar;
        this.rvThemeList = rvThemeList;
        this.srlRefreshTheme = srlRefreshTheme;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPetThemeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPetThemeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so the returned view is the layout root itself. The
        // parent only supplies layout params, and addView does the attaching when it is requested.
        View root = inflater.inflate(R.layout.fragment_pet_theme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPetThemeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // A failing lookup breaks out with id holding the id just tried. When all three views are
        // present, the block returns and the throw below is skipped.
        missingId: {
            id = R.id.nav_bar;
            View navBar = ViewBindings.findChildViewById(rootView, id);
            if (navBar == null) {
                break missingId;
            }
            NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

            id = R.id.rv_theme_list;
            RecyclerView rvThemeList = ViewBindings.findChildViewById(rootView, id);
            if (rvThemeList == null) {
                break missingId;
            }

            id = R.id.srl_refresh_theme;
            SmartRefreshLayout srlRefreshTheme = ViewBindings.findChildViewById(rootView, id);
            if (srlRefreshTheme == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout here, so a root of another type fails with a
            // ClassCastException even though every child was found.
            return new FragmentPetThemeBinding((ConstraintLayout) rootView, binding_navBar, rvThemeList,
                    srlRefreshTheme);
        }
        // For example, when the list is absent, the message ends in
        // com.quavovik.electronic:id/rv_theme_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
