/*
 * Holds typed references to the fragment_register layout: four custom text inputs, two
 * TextInputLayouts, three image views, a tip text, a button and an included navigation bar.
 * inflate loads the layout and delegates to bind. bind finds each child by id in a fixed order and
 * builds the binding only when all are present; otherwise it throws a NullPointerException that
 * names the first missing id. The ConstraintLayout root is also published as clLogin.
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

import com.google.android.material.textfield.TextInputLayout;
import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.CustomInputEditText;
import com.quavovik.electronic.widget.FontAppCompatButton;
import com.quavovik.electronic.widget.FontTextView;

/**
 * View binding for {@code R.layout.fragment_register}.
 * <p>
 * To get an instance of the binding class, see the static {@code inflate}
 * methods. To bind an already-inflated view, see the static {@code bind} methods.
 */
public final class FragmentRegisterBinding implements ViewBinding {
    /**
     * Top-level ConstraintLayout; the same object is also exposed as clLogin.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FontAppCompatButton btnLogin;

    /**
     * Not a separate child: bind fills it by casting the root, so changes made through it apply to
     * the whole layout.
     */
    @NonNull
    public final ConstraintLayout clLogin;

    @NonNull
    public final ImageView ivCheckedIcon;

    @NonNull
    public final ImageView ivRegisterHidePassword1;

    @NonNull
    public final ImageView ivRegisterHidePassword2;

    /**
     * Binding of the included navigation bar, so the bar's inner views are reached through it
     * rather than by id here.
     */
    @NonNull
    public final NavBarLayoutBinding loginNavBar;

    @NonNull
    public final FontTextView loginTips;

    @NonNull
    public final CustomInputEditText tietEmail;

    @NonNull
    public final CustomInputEditText tietPassword1;

    @NonNull
    public final CustomInputEditText tietPassword2;

    @NonNull
    public final CustomInputEditText tietUsername;

    @NonNull
    public final TextInputLayout tilPassword1;

    @NonNull
    public final TextInputLayout tilPassword2;

    /**
     * Called only by bind once every view is found, which keeps all final fields non-null.
     */
    private FragmentRegisterBinding(@NonNull ConstraintLayout rootView,
            @NonNull FontAppCompatButton btnLogin, @NonNull ConstraintLayout clLogin,
            @NonNull ImageView ivCheckedIcon, @NonNull ImageView ivRegisterHidePassword1,
            @NonNull ImageView ivRegisterHidePassword2, @NonNull NavBarLayoutBinding loginNavBar,
            @NonNull FontTextView loginTips, @NonNull CustomInputEditText tietEmail,
            @NonNull CustomInputEditText tietPassword1, @NonNull CustomInputEditText tietPassword2,
            @NonNull CustomInputEditText tietUsername, @NonNull TextInputLayout tilPassword1,
            @NonNull TextInputLayout tilPassword2) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.clLogin = clLogin;
        this.ivCheckedIcon = ivCheckedIcon;
        this.ivRegisterHidePassword1 = ivRegisterHidePassword1;
        this.ivRegisterHidePassword2 = ivRegisterHidePassword2;
        this.loginNavBar = loginNavBar;
        this.loginTips = loginTips;
        this.tietEmail = tietEmail;
        this.tietPassword1 = tietPassword1;
        this.tietPassword2 = tietPassword2;
        this.tietUsername = tietUsername;
        this.tilPassword1 = tilPassword1;
        this.tilPassword2 = tilPassword2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, which leaves the root unattached and without container layout
     * params.
     */
    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout root. When attaching is
        // requested, the root is added afterwards with addView.
        View root = inflater.inflate(R.layout.fragment_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves the views one by one. If the root is not a ConstraintLayout, the cast fails with a
     * ClassCastException right after btnLogin has been found.
     */
    @NonNull
    public static FragmentRegisterBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Each null lookup breaks here with id left at the id just tried, and the code after the
        // block turns that id into the error message.
        missingId: {
            id = R.id.btn_login;
            FontAppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            // The root is this layout, so it is cast instead of searched, because the child lookup
            // skips the root view.
            ConstraintLayout clLogin = (ConstraintLayout) rootView;

            id = R.id.iv_checked_icon;
            ImageView ivCheckedIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckedIcon == null) {
                break missingId;
            }

            id = R.id.iv_register_hide_password1;
            ImageView ivRegisterHidePassword1 = ViewBindings.findChildViewById(rootView, id);
            if (ivRegisterHidePassword1 == null) {
                break missingId;
            }

            id = R.id.iv_register_hide_password2;
            ImageView ivRegisterHidePassword2 = ViewBindings.findChildViewById(rootView, id);
            if (ivRegisterHidePassword2 == null) {
                break missingId;
            }

            id = R.id.login_nav_bar;
            View loginNavBar = ViewBindings.findChildViewById(rootView, id);
            if (loginNavBar == null) {
                break missingId;
            }
            // The view is wrapped only after the null check, so the nested binding always receives
            // a real view.
            NavBarLayoutBinding binding_loginNavBar = NavBarLayoutBinding.bind(loginNavBar);

            id = R.id.login_tips;
            FontTextView loginTips = ViewBindings.findChildViewById(rootView, id);
            if (loginTips == null) {
                break missingId;
            }

            id = R.id.tiet_email;
            CustomInputEditText tietEmail = ViewBindings.findChildViewById(rootView, id);
            if (tietEmail == null) {
                break missingId;
            }

            id = R.id.tiet_password_1;
            CustomInputEditText tietPassword1 = ViewBindings.findChildViewById(rootView, id);
            if (tietPassword1 == null) {
                break missingId;
            }

            id = R.id.tiet_password_2;
            CustomInputEditText tietPassword2 = ViewBindings.findChildViewById(rootView, id);
            if (tietPassword2 == null) {
                break missingId;
            }

            id = R.id.tiet_username;
            CustomInputEditText tietUsername = ViewBindings.findChildViewById(rootView, id);
            if (tietUsername == null) {
                break missingId;
            }

            id = R.id.til_password_1;
            TextInputLayout tilPassword1 = ViewBindings.findChildViewById(rootView, id);
            if (tilPassword1 == null) {
                break missingId;
            }

            id = R.id.til_password_2;
            TextInputLayout tilPassword2 = ViewBindings.findChildViewById(rootView, id);
            if (tilPassword2 == null) {
                break missingId;
            }

            // The root is cast a second time for the rootView field, so rootView and clLogin point
            // to the same object.
            return new FragmentRegisterBinding((ConstraintLayout) rootView, btnLogin, clLogin,
                    ivCheckedIcon, ivRegisterHidePassword1, ivRegisterHidePassword2,
                    binding_loginNavBar, loginTips, tietEmail, tietPassword1, tietPassword2,
                    tietUsername, tilPassword1, tilPassword2);
        }
        // If btn_login through login_tips are present but tiet_email is absent, the message reads
        // Missing required view with ID: com.quavovik.electronic:id/tiet_email.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
