/*
 * Holds typed references to every required view of the fragment_device_game layout, so callers can
 * reach them without repeated lookups. A caller either inflates the layout through one of the
 * inflate overloads, which then calls bind, or passes a root inflated elsewhere straight to bind.
 * bind looks up each required child by id in a fixed order and wraps the included navigation bar
 * in its own NavBarLayoutBinding. It then hands all results to the private constructor. The first
 * id not found aborts the whole bind with an exception naming that id, and every field is final
 * and set once.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.Font2TextView;
import com.quavovik.electronic.widget.FontTextView;

/**
 * An instance exists only after all eighteen required child views were found, so none of its
 * public fields is ever null.
 */
public final class FragmentDeviceGameBinding implements ViewBinding {
    /**
     * The layout's root is private and exposed only through getRoot. bind requires it to be a
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etGamerId;

    @NonNull
    public final ImageView ivGamerAvatar;

    /**
     * Holds the binding object for the included navigation bar, not the bar's View; the bar's own
     * children are reached through it.
     */
    @NonNull
    public final NavBarLayoutBinding layoutNavbar;

    @NonNull
    public final LinearLayout llBtnTools;

    @NonNull
    public final LinearLayout llGamerInfo;

    @NonNull
    public final LinearLayout llMain;

    @NonNull
    public final LinearLayout llP01;

    @NonNull
    public final LinearLayout llP02;

    @NonNull
    public final LinearLayout llP03;

    @NonNull
    public final LinearLayout llP04;

    @NonNull
    public final FontTextView tvBackBtn;

    @NonNull
    public final FontTextView tvBindBtn;

    @NonNull
    public final FontTextView tvConfirmBindBtn;

    @NonNull
    public final FontTextView tvGamerName;

    @NonNull
    public final FontTextView tvSTitle;

    @NonNull
    public final Font2TextView tvSsP1;

    @NonNull
    public final FontTextView tvSsP2;

    @NonNull
    public final FontTextView tvSsTitle;

    /**
     * The constructor is private, so instances come only from bind, which has already null-checked
     * every argument. Its parameter order must match the argument order in bind's constructor
     * call.
     */
    private FragmentDeviceGameBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etGamerId,
            @NonNull ImageView ivGamerAvatar, @NonNull NavBarLayoutBinding layoutNavbar,
            @NonNull LinearLayout llBtnTools, @NonNull LinearLayout llGamerInfo, @NonNull LinearLayout llMain,
            @NonNull LinearLayout llP01, @NonNull LinearLayout llP02, @NonNull LinearLayout llP03,
            @NonNull LinearLayout llP04, @NonNull FontTextView tvBackBtn, @NonNull FontTextView tvBindBtn,
            @NonNull FontTextView tvConfirmBindBtn, @NonNull FontTextView tvGamerName, @NonNull FontTextView tvSTitle,
            @NonNull Font2TextView tvSsP1, @NonNull FontTextView tvSsP2, @NonNull FontTextView tvSsTitle) {
        this.rootView = rootView;
        this.etGamerId = etGamerId;
        this.ivGamerAvatar = ivGamerAvatar;
        this.layoutNavbar = layoutNavbar;
        this.llBtnTools = llBtnTools;
        this.llGamerInfo = llGamerInfo;
        this.llMain = llMain;
        this.llP01 = llP01;
        this.llP02 = llP02;
        this.llP03 = llP03;
        this.llP04 = llP04;
        this.tvBackBtn = tvBackBtn;
        this.tvBindBtn = tvBindBtn;
        this.tvConfirmBindBtn = tvConfirmBindBtn;
        this.tvGamerName = tvGamerName;
        this.tvSTitle = tvSTitle;
        this.tvSsP1 = tvSsP1;
        this.tvSsP2 = tvSsP2;
        this.tvSsTitle = tvSsTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static FragmentDeviceGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeviceGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attachToParent is true. Passing
        // parent still lets the inflater build layout params for the root. Attaching by hand
        // afterwards keeps root as the layout's own root rather than parent, which bind needs.
        View root = inflater.inflate(R.layout.fragment_device_game, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * bind never returns null: it either returns a fully populated binding or throws. The cast to
     * ConstraintLayout happens only after all lookups succeed.
     */
    @NonNull
    public static FragmentDeviceGameBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so that after a break it still names the view
        // that was not found.
        int id;
        // Any failed lookup breaks out of this labeled block to the error path below, skipping the
        // return. Only a complete pass reaches the constructor call.
        missingId:
        {
            id = R.id.et_gamer_id;
            // ViewBindings.findChildViewById searches the subtrees of rootView's children, so the
            // root itself is never matched.
            EditText etGamerId = ViewBindings.findChildViewById(rootView, id);
            if (etGamerId == null) {
                break missingId;
            }

            id = R.id.iv_gamer_avatar;
            ImageView ivGamerAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivGamerAvatar == null) {
                break missingId;
            }

            id = R.id.layout_navbar;
            View layoutNavbar = ViewBindings.findChildViewById(rootView, id);
            if (layoutNavbar == null) {
                break missingId;
            }
            // Hands the included bar's own children to NavBarLayoutBinding.bind, and its result,
            // not the raw View, goes to the constructor.
            NavBarLayoutBinding binding_layoutNavbar = NavBarLayoutBinding.bind(layoutNavbar);

            id = R.id.ll_btn_tools;
            LinearLayout llBtnTools = ViewBindings.findChildViewById(rootView, id);
            if (llBtnTools == null) {
                break missingId;
            }

            id = R.id.ll_gamer_info;
            LinearLayout llGamerInfo = ViewBindings.findChildViewById(rootView, id);
            if (llGamerInfo == null) {
                break missingId;
            }

            id = R.id.ll_main;
            LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
            if (llMain == null) {
                break missingId;
            }

            id = R.id.ll_p01;
            LinearLayout llP01 = ViewBindings.findChildViewById(rootView, id);
            if (llP01 == null) {
                break missingId;
            }

            id = R.id.ll_p02;
            LinearLayout llP02 = ViewBindings.findChildViewById(rootView, id);
            if (llP02 == null) {
                break missingId;
            }

            id = R.id.ll_p03;
            LinearLayout llP03 = ViewBindings.findChildViewById(rootView, id);
            if (llP03 == null) {
                break missingId;
            }

            id = R.id.ll_p04;
            LinearLayout llP04 = ViewBindings.findChildViewById(rootView, id);
            if (llP04 == null) {
                break missingId;
            }

            id = R.id.tv_back_btn;
            FontTextView tvBackBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvBackBtn == null) {
                break missingId;
            }

            id = R.id.tv_bind_btn;
            FontTextView tvBindBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvBindBtn == null) {
                break missingId;
            }

            id = R.id.tv_confirm_bind_btn;
            FontTextView tvConfirmBindBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmBindBtn == null) {
                break missingId;
            }

            id = R.id.tv_gamer_name;
            FontTextView tvGamerName = ViewBindings.findChildViewById(rootView, id);
            if (tvGamerName == null) {
                break missingId;
            }

            id = R.id.tv_s_title;
            FontTextView tvSTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSTitle == null) {
                break missingId;
            }

            id = R.id.tv_ss_p1;
            // The declared type must match the view's class in the layout; otherwise the typed
            // assignment throws ClassCastException instead of reporting a missing id.
            Font2TextView tvSsP1 = ViewBindings.findChildViewById(rootView, id);
            if (tvSsP1 == null) {
                break missingId;
            }

            id = R.id.tv_ss_p2;
            FontTextView tvSsP2 = ViewBindings.findChildViewById(rootView, id);
            if (tvSsP2 == null) {
                break missingId;
            }

            id = R.id.tv_ss_title;
            FontTextView tvSsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSsTitle == null) {
                break missingId;
            }

            // This line is reached only when all eighteen lookups succeeded, so every argument is
            // non-null. The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new FragmentDeviceGameBinding((ConstraintLayout) rootView, etGamerId, ivGamerAvatar,
                    binding_layoutNavbar, llBtnTools, llGamerInfo, llMain, llP01, llP02, llP03, llP04,
                    tvBackBtn, tvBindBtn, tvConfirmBindBtn, tvGamerName, tvSTitle, tvSsP1, tvSsP2, tvSsTitle);
        }
        // Example: if the layout lacks tv_bind_btn, the eleven lookups before it succeed and id
        // holds R.id.tv_bind_btn at the break. getResourceName then turns it into a
        // package:type/entry string ending in id/tv_bind_btn.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException carrying the resource name, never
        // as a null return or a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
