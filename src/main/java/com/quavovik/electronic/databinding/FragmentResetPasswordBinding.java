/*
 * Gives typed access to the fragment_reset_password layout: two buttons, a nested
 * ConstraintLayout, two included layouts, two custom text inputs with their TextInputLayouts, and
 * three text views. inflate loads the layout and passes its root to bind. bind finds every child
 * by id in a fixed order, wraps both includes in their own bindings, and builds the instance only
 * when all children are present. A missing child ends bind with a NullPointerException naming the
 * first id not found.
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

import com.google.android.material.textfield.TextInputLayout;
import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.CustomInputEditText;
import com.quavovik.electronic.widget.FontAppCompatButton;
import com.quavovik.electronic.widget.FontTextView;

/**
 * View binding for {@code R.layout.fragment_reset_password}.
 * <p>
 * To get an instance of the binding class, see the static {@code inflate}
 * methods. To bind an already-inflated view, see the static {@code bind} methods.
 */
public final class FragmentResetPasswordBinding implements ViewBinding {
    /**
     * Top-level ConstraintLayout of the inflated layout. It is a different object from
     * clResetPassword, which is looked up as a child.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FontAppCompatButton btnResetPasswordCheck;

    @NonNull
    public final FontAppCompatButton btnResetPasswordReset;

    @NonNull
    public final ConstraintLayout clResetPassword;

    /**
     * Binding of the included layout, built by LayoutGetSmsCodeBinding.bind from the view found
     * under layout_sms_code.
     */
    @NonNull
    public final LayoutGetSmsCodeBinding layoutSmsCode;

    @NonNull
    public final NavBarLayoutBinding loginNavBar;

    @NonNull
    public final CustomInputEditText tietPassword1;

    @NonNull
    public final CustomInputEditText tietPassword2;

    @NonNull
    public final TextInputLayout tilPassword1;

    @NonNull
    public final TextInputLayout tilPassword2;

    @NonNull
    public final FontTextView tvErrorTip;

    @NonNull
    public final FontTextView tvResetpasswordPassword1;

    @NonNull
    public final FontTextView tvResetpasswordPassword2;

    /**
     * Called only from bind after all twelve children are resolved, so every field is non-null.
     */
    private FragmentResetPasswordBinding(@NonNull ConstraintLayout rootView,
            @NonNull FontAppCompatButton btnResetPasswordCheck,
            @NonNull FontAppCompatButton btnResetPasswordReset,
            @NonNull ConstraintLayout clResetPassword, @NonNull LayoutGetSmsCodeBinding layoutSmsCode,
            @NonNull NavBarLayoutBinding loginNavBar, @NonNull CustomInputEditText tietPassword1,
            @NonNull CustomInputEditText tietPassword2, @NonNull TextInputLayout tilPassword1,
            @NonNull TextInputLayout tilPassword2, @NonNull FontTextView tvErrorTip,
            @NonNull FontTextView tvResetpasswordPassword1,
            @NonNull FontTextView tvResetpasswordPassword2) {
        this.rootView = rootView;
        this.btnResetPasswordCheck = btnResetPasswordCheck;
        this.btnResetPasswordReset = btnResetPasswordReset;
        this.clResetPassword = clResetPassword;
        this.layoutSmsCode = layoutSmsCode;
        this.loginNavBar = loginNavBar;
        this.tietPassword1 = tietPassword1;
        this.tietPassword2 = tietPassword2;
        this.tilPassword1 = tilPassword1;
        this.tilPassword2 = tilPassword2;
        this.tvErrorTip = tvErrorTip;
        this.tvResetpasswordPassword1 = tvResetpasswordPassword1;
        this.tvResetpasswordPassword2 = tvResetpasswordPassword2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing the parent lets the inflater build layout params for it. attachToRoot stays false,
     * and the root is added with addView only when attachToParent is true.
     */
    @NonNull
    public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up twelve children in declaration order. The first absent one is the one reported,
     * even if later ones are missing too.
     */
    @NonNull
    public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Breaking out leaves id at the id of the failed lookup, so no separate variable is needed
        // to record which view was absent.
        missingId: {
            id = R.id.btn_reset_password_check;
            FontAppCompatButton btnResetPasswordCheck = ViewBindings.findChildViewById(rootView, id);
            if (btnResetPasswordCheck == null) {
                break missingId;
            }

            id = R.id.btn_reset_password_reset;
            FontAppCompatButton btnResetPasswordReset = ViewBindings.findChildViewById(rootView, id);
            if (btnResetPasswordReset == null) {
                break missingId;
            }

            // Here the ConstraintLayout is searched for as a descendant rather than taken from the
            // root, so the layout must give it this id.
            id = R.id.cl_reset_password;
            ConstraintLayout clResetPassword = ViewBindings.findChildViewById(rootView, id);
            if (clResetPassword == null) {
                break missingId;
            }

            id = R.id.layout_sms_code;
            View layoutSmsCode = ViewBindings.findChildViewById(rootView, id);
            if (layoutSmsCode == null) {
                break missingId;
            }
            // Each include is wrapped only after its null check, so the nested bind never receives
            // a missing view.
            LayoutGetSmsCodeBinding binding_layoutSmsCode = LayoutGetSmsCodeBinding.bind(layoutSmsCode);

            id = R.id.login_nav_bar;
            View loginNavBar = ViewBindings.findChildViewById(rootView, id);
            if (loginNavBar == null) {
                break missingId;
            }
            NavBarLayoutBinding binding_loginNavBar = NavBarLayoutBinding.bind(loginNavBar);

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

            id = R.id.tv_error_tip;
            FontTextView tvErrorTip = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorTip == null) {
                break missingId;
            }

            id = R.id.tv_resetpassword_password_1;
            FontTextView tvResetpasswordPassword1 = ViewBindings.findChildViewById(rootView, id);
            if (tvResetpasswordPassword1 == null) {
                break missingId;
            }

            id = R.id.tv_resetpassword_password_2;
            FontTextView tvResetpasswordPassword2 = ViewBindings.findChildViewById(rootView, id);
            if (tvResetpasswordPassword2 == null) {
                break missingId;
            }

            // The root cast happens last, so a root that is not a ConstraintLayout fails with a
            // ClassCastException only after all lookups pass.
            return new FragmentResetPasswordBinding((ConstraintLayout) rootView,
                    btnResetPasswordCheck, btnResetPasswordReset, clResetPassword,
                    binding_layoutSmsCode, binding_loginNavBar, tietPassword1, tietPassword2,
                    tilPassword1, tilPassword2, tvErrorTip, tvResetpasswordPassword1,
                    tvResetpasswordPassword2);
        }
        // For instance, with no SMS code include the message ends in
        // com.quavovik.electronic:id/layout_sms_code, since the three earlier lookups succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
