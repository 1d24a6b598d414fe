/*
 * Binds the pet badge screen layout, exposing two nested layout bindings, the container layouts,
 * three images, a badge RecyclerView and four text views. Callers get an instance from inflate,
 * which builds the tree from R.layout.fragment_pet_badge and delegates to bind, or from bind on an
 * existing root. bind resolves twelve child IDs one after another, builds ItemRoundTopBinding and
 * NavBarLayoutBinding from the views found under cl_top and nav_bar, and hands everything to the
 * private constructor. The first lookup that returns null stops bind with a NullPointerException
 * naming that view, so a returned binding has no null fields.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontTextView;

public final class FragmentPetBadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clOverview;

  @NonNull
  public final ConstraintLayout clTitleRow;

  /**
   * Despite the cl prefix this field is not a layout view but the binding built by
   * ItemRoundTopBinding.bind on the view found under cl_top.
   */
  @NonNull
  public final ItemRoundTopBinding clTop;

  @NonNull
  public final ImageView ivBadgeSelected;

  @NonNull
  public final ImageView ivBadgeTitle;

  @NonNull
  public final ImageView ivTag;

  /**
   * Binding for the included navigation bar, made from the view under nav_bar in the same way as
   * clTop.
   */
  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final RecyclerView srvPetBadge;

  @NonNull
  public final FontTextView tvBadgeName;

  @NonNull
  public final FontTextView tvBadgeTime;

  @NonNull
  public final FontTextView tvBadgeTips;

  @NonNull
  public final FontTextView tvBadgeTitle;

  /**
   * Private so that every instance comes from bind, which guarantees that each argument passed
   * here was found and is non-null.
   */
  private FragmentPetBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOverview, @NonNull ConstraintLayout clTitleRow,
      @NonNull ItemRoundTopBinding clTop, @NonNull ImageView ivBadgeSelected,
      @NonNull ImageView ivBadgeTitle, @NonNull ImageView ivTag,
      @NonNull NavBarLayoutBinding navBar, @NonNull RecyclerView srvPetBadge,
      @NonNull FontTextView tvBadgeName, @NonNull FontTextView tvBadgeTime,
      @NonNull FontTextView tvBadgeTips, @NonNull FontTextView tvBadgeTitle) {
    this.rootView = rootView;
    this.clOverview = clOverview;
    this.clTitleRow = clTitleRow;
    this.clTop = clTop;
    this.ivBadgeSelected = ivBadgeSelected;
    this.ivBadgeTitle = ivBadgeTitle;
    this.ivTag = ivTag;
    this.navBar = navBar;
    this.srvPetBadge = srvPetBadge;
    this.tvBadgeName = tvBadgeName;
    this.tvBadgeTime = tvBadgeTime;
    this.tvBadgeTips = tvBadgeTips;
    this.tvBadgeTitle = tvBadgeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPetBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree without a parent, so the root has no parent layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPetBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done separately below so that bind still
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_pet_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPetBadgeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in "id" for the error message.
    int id;
    missingId: {
      // Lookups run in field order starting with cl_overview and ending with tv_badge_title; with
      // several views absent, only the earliest one in this order is reported.
      id = R.id.cl_overview;
      ConstraintLayout clOverview = ViewBindings.findChildViewById(rootView, id);
      if (clOverview == null) {
        break missingId;
      }

      id = R.id.cl_title_row;
      ConstraintLayout clTitleRow = ViewBindings.findChildViewById(rootView, id);
      if (clTitleRow == null) {
        break missingId;
      }

      id = R.id.cl_top;
      // Looked up as a plain View because it is only the root of an included layout; its children
      // are resolved by the nested binding on the next step.
      View clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }
      // Each nested bind runs before the later lookups, so a failure inside the included layout
      // surfaces before the image and text views are checked.
      ItemRoundTopBinding binding_clTop = ItemRoundTopBinding.bind(clTop);

      id = R.id.iv_badge_selected;
      ImageView ivBadgeSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeSelected == null) {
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
      // Second nested binding; it is built only after cl_top and the three image views have been
      // found.
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.srv_pet_badge;
      RecyclerView srvPetBadge = ViewBindings.findChildViewById(rootView, id);
      if (srvPetBadge == null) {
        break missingId;
      }

      id = R.id.tv_badge_name;
      FontTextView tvBadgeName = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeName == null) {
        break missingId;
      }

      id = R.id.tv_badge_time;
      FontTextView tvBadgeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeTime == null) {
        break missingId;
      }

      id = R.id.tv_badge_tips;
      FontTextView tvBadgeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeTips == null) {
        break missingId;
      }

      id = R.id.tv_badge_title;
      FontTextView tvBadgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeTitle == null) {
        break missingId;
      }

      // The root cast requires fragment_pet_badge's top element to be a ConstraintLayout; the
      // argument order must match the constructor's parameter list exactly.
      return new FragmentPetBadgeBinding((ConstraintLayout) rootView, clOverview, clTitleRow,
          binding_clTop, ivBadgeSelected, ivBadgeTitle, ivTag, binding_navBar, srvPetBadge,
          tvBadgeName, tvBadgeTime, tvBadgeTips, tvBadgeTitle);
    }
    // Turns the failing numeric ID into its package:type/entry name, e.g. one ending in id/iv_tag
    // if the tag image is the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
