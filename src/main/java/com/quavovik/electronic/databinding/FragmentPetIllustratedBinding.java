/*
 * Binds the views of the fragment_pet_illustrated layout to typed fields, so callers reach them
 * without repeated id lookups. The two inflate methods load the layout and pass its root to bind.
 * bind looks up each required child by id, wraps the included navigation bar in its own binding,
 * and builds the instance only when every lookup succeeds. The root is a SmartRefreshLayout and is
 * exposed twice, through getRoot and through smartRefreshPet. A missing child ends bind with a
 * NullPointerException that names the first absent id.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontTextView;
import com.zhpan.bannerview.BannerViewPager;

/**
 * View binding for {@code R.layout.fragment_pet_illustrated}.
 * <p>
 * To get an instance of the binding class, see the static {@code inflate}
 * methods. To bind an already-inflated view, see the static {@code bind} methods.
 */
public final class FragmentPetIllustratedBinding implements ViewBinding {
    /**
     * Top-level view of the layout, returned by getRoot. bind casts the given view to
     * SmartRefreshLayout, so a root of another type fails with a ClassCastException.
     */
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final BannerViewPager bannerView;

    @NonNull
    public final ConstraintLayout clIllustratedHeader;

    @NonNull
    public final ConstraintLayout clOverview;

    @NonNull
    public final ImageView ivBadgeTitle;

    @NonNull
    public final ImageView ivTag;

    /**
     * Holds the binding of the included navigation bar rather than a raw view, so the bar's inner
     * views are reached through this object.
     */
    @NonNull
    public final NavBarLayoutBinding navBar;

    @NonNull
    public final NestedScrollView nsvPet;

    @NonNull
    public final RecyclerView rvFragment;

    @NonNull
    public final RecyclerView rvWatchDial;

    /**
     * Same object as the root view, because bind fills it by casting the root instead of searching
     * the root's children.
     */
    @NonNull
    public final SmartRefreshLayout smartRefreshPet;

    @NonNull
    public final SmartRefreshLayout srlRefreshList;

    @NonNull
    public final FontTextView tvFragmentTitle;

    @NonNull
    public final FontTextView tvViewTips;

    @NonNull
    public final FontTextView tvViewTitle;

    /**
     * Called only from bind after every argument has been found, so none of the final fields is
     * ever null.
     */
    private FragmentPetIllustratedBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull BannerViewPager bannerView, @NonNull ConstraintLayout clIllustratedHeader,
            @NonNull ConstraintLayout clOverview, @NonNull ImageView ivBadgeTitle,
            @NonNull ImageView ivTag, @NonNull NavBarLayoutBinding navBar,
            @NonNull NestedScrollView nsvPet, @NonNull RecyclerView rvFragment,
            @NonNull RecyclerView rvWatchDial, @NonNull SmartRefreshLayout smartRefreshPet,
            @NonNull SmartRefreshLayout srlRefreshList, @NonNull FontTextView tvFragmentTitle,
            @NonNull FontTextView tvViewTips, @NonNull FontTextView tvViewTitle) {
        this.rootView = rootView;
        this.bannerView = bannerView;
        this.clIllustratedHeader = clIllustratedHeader;
        this.clOverview = clOverview;
        this.ivBadgeTitle = ivBadgeTitle;
        this.ivTag = ivTag;
        this.navBar = navBar;
        this.nsvPet = nsvPet;
        this.rvFragment = rvFragment;
        this.rvWatchDial = rvWatchDial;
        this.smartRefreshPet = smartRefreshPet;
        this.srlRefreshList = srlRefreshList;
        this.tvFragmentTitle = tvFragmentTitle;
        this.tvViewTips = tvViewTips;
        this.tvViewTitle = tvViewTitle;
    }

    /**
     * Returns the SmartRefreshLayout at the top of the layout, the same instance held in
     * smartRefreshPet.
     */
    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * detached until the caller adds it.
     */
    @NonNull
    public static FragmentPetIllustratedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPetIllustratedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params. Attaching
        // always goes through addView below, which keeps one attach path for both flag values.
        View root = inflater.inflate(R.layout.fragment_pet_illustrated, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The binding is built the same way whether the root is still detached or has just been
        // attached.
        return bind(root);
    }

    /**
     * Finds each required view in a fixed order, and that order decides which id is reported when
     * several views are missing.
     */
    @NonNull
    public static FragmentPetIllustratedBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // A failed lookup breaks out of this labelled block with id still holding the id just
        // tried, so the code after the block knows which view was absent. The block ends in a
        // return, so falling off its end is not possible.
        missingId: {
            id = R.id.banner_view;
            BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }

            id = R.id.cl_illustrated_header;
            ConstraintLayout clIllustratedHeader = ViewBindings.findChildViewById(rootView, id);
            if (clIllustratedHeader == null) {
                break missingId;
            }

            id = R.id.cl_overview;
            ConstraintLayout clOverview = ViewBindings.findChildViewById(rootView, id);
            if (clOverview == null) {
                break missingId;
            }

            id = R.id.iv_badge_title;
            ImageView ivBadgeTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivBadgeTitle == null) {
                break missingId;
            }

            id = R.id.iv_tag;
            ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
            if (ivTag == null) {
                break missingId;
            }

            id = R.id.nav_bar;
            View navBar = ViewBindings.findChildViewById(rootView, id);
            if (navBar == null) {
                break missingId;
            }
            // Wrapping happens only after the null check, so the nested binding is never given a
            // missing view.
            NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

            id = R.id.nsv_pet;
            NestedScrollView nsvPet = ViewBindings.findChildViewById(rootView, id);
            if (nsvPet == null) {
                break missingId;
            }

            id = R.id.rv_fragment;
            RecyclerView rvFragment = ViewBindings.findChildViewById(rootView, id);
            if (rvFragment == null) {
                break missingId;
            }

            id = R.id.rv_watch_dial;
            RecyclerView rvWatchDial = ViewBindings.findChildViewById(rootView, id);
            if (rvWatchDial == null) {
                break missingId;
            }

            // The root itself is this refresh layout, so it is cast instead of looked up, because
            // the child search skips the root view.
            SmartRefreshLayout smartRefreshPet = (SmartRefreshLayout) rootView;

            id = R.id.srl_refresh_list;
            SmartRefreshLayout srlRefreshList = ViewBindings.findChildViewById(rootView, id);
            if (srlRefreshList == null) {
                break missingId;
            }

            id = R.id.tv_fragment_title;
            FontTextView tvFragmentTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFragmentTitle == null) {
                break missingId;
            }

            id = R.id.tv_view_tips;
            FontTextView tvViewTips = ViewBindings.findChildViewById(rootView, id);
            if (tvViewTips == null) {
                break missingId;
            }

            id = R.id.tv_view_title;
            FontTextView tvViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvViewTitle == null) {
                break missingId;
            }

            return new FragmentPetIllustratedBinding((SmartRefreshLayout) rootView, bannerView,
                    clIllustratedHeader, clOverview, ivBadgeTitle, ivTag, binding_navBar, nsvPet,
                    rvFragment, rvWatchDial, smartRefreshPet, srlRefreshList, tvFragmentTitle,
                    tvViewTips, tvViewTitle);
        }
        // getResourceName returns a package:type/entry name, so a missing banner gives Missing
        // required view with ID: com.quavovik.electronic:id/banner_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
