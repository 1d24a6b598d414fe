/*
 * Binds the fragment_device_name layout, giving typed access to a save Button, the included
 * navigation bar as a NavBarLayoutBinding, a CustomInputEditText and a TextInputLayout. Instances
 * come only through bind, called directly or via inflate. bind checks each required id in turn and
 * throws NullPointerException with the resource name of the first one missing.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.CustomInputEditText;

/**
 * 设备命名
 */
public final class FragmentDeviceNameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final NavBarLayoutBinding layoutNavbar;

    /**
     * tiet_nickname and til_nickname are each looked up from rootView, not one through the other,
     * so each must be findable below the root's children.
     */
    @NonNull
    public final CustomInputEditText tietNickname;

    @NonNull
    public final TextInputLayout tilNickname;

    /**
     * The constructor is private and receives only values that bind has already checked for null.
     */
    private FragmentDeviceNameBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
            @NonNull NavBarLayoutBinding layoutNavbar, @NonNull CustomInputEditText tietNickname,
            @NonNull TextInputLayout tilNickname) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.layoutNavbar = layoutNavbar;
        this.tietNickname = tietNickname;
        this.tilNickname = tilNickname;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeviceNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so root stays this layout's own root. It is attached
        // afterwards only if requested, and parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_device_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run btn_save, layout_navbar, tiet_nickname, til_nickname. That order decides which
     * id is reported when several are missing: with both text views absent, only tiet_nickname is
     * named.
     */
    @NonNull
    public static FragmentDeviceNameBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.btn_save;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.layout_navbar;
            View layoutNavbar = ViewBindings.findChildViewById(rootView, id);
            if (layoutNavbar == null) {
                break missingId;
            }
            NavBarLayoutBinding binding_layoutNavbar = NavBarLayoutBinding.bind(layoutNavbar);

            id = R.id.tiet_nickname;
            CustomInputEditText tietNickname = ViewBindings.findChildViewById(rootView, id);
            if (tietNickname == null) {
                break missingId;
            }

            id = R.id.til_nickname;
            // The declared types must match the classes in the layout; otherwise the typed
            // assignment throws ClassCastException instead of the missing-id error.
            TextInputLayout tilNickname = ViewBindings.findChildViewById(rootView, id);
            if (tilNickname == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, even
            // though every child was found.
            return new FragmentDeviceNameBinding((ConstraintLayout) rootView, btnSave,
                    binding_layoutNavbar, tietNickname, tilNickname);
        }
        // getResourceName converts the failing id into a package:type/entry string, for example
        // one ending in id/btn_save when the first lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
