/*
 * Wraps an inflated view_pet_overview layout and holds a typed, non-null reference to each of its
 * named child views, so callers reach them through fields instead of repeated lookups. Both
 * inflate overloads end in bind, and bind is the only path to an instance because the constructor
 * is private. bind looks up every child id in a fixed order. It either builds the binding from all
 * of them or throws at the first id that is not found. An instance keeps nothing but these final
 * view references, and calling bind again on the same root yields a new, equivalent instance.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontAppCompatButton;
import com.quavovik.electronic.widget.FontTextView;
import com.quavovik.electronic.widget.ScollTextView;

/**
 * Each public field is final and set once by the constructor; since bind calls the constructor
 * only after every lookup succeeded, none of them is null on an instance obtained here.
 */
public final class ViewPetOverviewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its ConstraintLayout type
   * rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FontAppCompatButton; bind assigns its lookup result to a variable of this type, so a
   * view of another class under the same id fails there with ClassCastException.
   */
  @NonNull
  public final FontAppCompatButton btnGetReward;

  @NonNull
  public final FontAppCompatButton btnSyncData;

  @NonNull
  public final ConstraintLayout clOverview;

  @NonNull
  public final ConstraintLayout clRewardList;

  @NonNull
  public final ImageView ivAllCap;

  @NonNull
  public final ImageView ivAllFibre;

  @NonNull
  public final ImageView ivCap;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ImageView ivFibre;

  @NonNull
  public final ImageView ivIllustrated;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivMood01;

  @NonNull
  public final ImageView ivMood02;

  @NonNull
  public final ImageView ivMood03;

  @NonNull
  public final ImageView ivNoticeIcon;

  @NonNull
  public final ImageView ivOverviewBg;

  @NonNull
  public final ImageView ivPet;

  @NonNull
  public final ImageView ivRewardDot;

  @NonNull
  public final ImageView ivTheme;

  @NonNull
  public final LinearLayout llAllCap;

  @NonNull
  public final LinearLayout llAllFibre;

  @NonNull
  public final LinearLayout llCap;

  @NonNull
  public final LinearLayout llFibre;

  /**
   * Typed as ConstraintLayout like rlReward, while rlMoodContainer and rlNoticeContainer are
   * RelativeLayout; changing any of these container classes means changing the field, constructor
   * parameter and bind's local variable together.
   */
  @NonNull
  public final ConstraintLayout rlFriendHeader;

  @NonNull
  public final RelativeLayout rlMoodContainer;

  @NonNull
  public final RelativeLayout rlNoticeContainer;

  @NonNull
  public final ConstraintLayout rlReward;

  @NonNull
  public final FontTextView tvAllCapTitle;

  @NonNull
  public final FontTextView tvAllFibreTitle;

  @NonNull
  public final FontTextView tvAllRewardTips;

  @NonNull
  public final FontTextView tvAllRewardTitle;

  @NonNull
  public final FontTextView tvCapTitle;

  @NonNull
  public final FontTextView tvFibreTitle;

  @NonNull
  public final FontTextView tvFriendManager;

  @NonNull
  public final FontTextView tvFriendTips;

  @NonNull
  public final FontTextView tvFriendTitle;

  @NonNull
  public final FontTextView tvMoodTips;

  @NonNull
  public final FontTextView tvNoticeMore;

  @NonNull
  public final ScollTextView tvNoticeTitle;

  @NonNull
  public final FontTextView tvRewardTitle;

  /**
   * Typed as plain View, so bind accepts any view class under this id without a cast failure.
   */
  @NonNull
  public final View vLine;

  /**
   * Takes the root and every child in the same order as the fields; only bind calls it, with views
   * already checked for null, so it does no checking itself.
   */
  private ViewPetOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontAppCompatButton btnGetReward, @NonNull FontAppCompatButton btnSyncData,
      @NonNull ConstraintLayout clOverview, @NonNull ConstraintLayout clRewardList,
      @NonNull ImageView ivAllCap, @NonNull ImageView ivAllFibre, @NonNull ImageView ivCap,
      @NonNull ImageView ivDot, @NonNull ImageView ivFibre, @NonNull ImageView ivIllustrated,
      @NonNull ImageView ivLevel, @NonNull ImageView ivMood01, @NonNull ImageView ivMood02,
      @NonNull ImageView ivMood03, @NonNull ImageView ivNoticeIcon,
      @NonNull ImageView ivOverviewBg, @NonNull ImageView ivPet, @NonNull ImageView ivRewardDot,
      @NonNull ImageView ivTheme, @NonNull LinearLayout llAllCap, @NonNull LinearLayout llAllFibre,
      @NonNull LinearLayout llCap, @NonNull LinearLayout llFibre,
      @NonNull ConstraintLayout rlFriendHeader, @NonNull RelativeLayout rlMoodContainer,
      @NonNull RelativeLayout rlNoticeContainer, @NonNull ConstraintLayout rlReward,
      @NonNull FontTextView tvAllCapTitle, @NonNull FontTextView tvAllFibreTitle,
      @NonNull FontTextView tvAllRewardTips, @NonNull FontTextView tvAllRewardTitle,
      @NonNull FontTextView tvCapTitle, @NonNull FontTextView tvFibreTitle,
      @NonNull FontTextView tvFriendManager, @NonNull FontTextView tvFriendTips,
      @NonNull FontTextView tvFriendTitle, @NonNull FontTextView tvMoodTips,
      @NonNull FontTextView tvNoticeMore, @NonNull ScollTextView tvNoticeTitle,
      @NonNull FontTextView tvRewardTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.btnGetReward = btnGetReward;
    this.btnSyncData = btnSyncData;
    this.clOverview = clOverview;
    this.clRewardList = clRewardList;
    this.ivAllCap = ivAllCap;
    this.ivAllFibre = ivAllFibre;
    this.ivCap = ivCap;
    this.ivDot = ivDot;
    this.ivFibre = ivFibre;
    this.ivIllustrated = ivIllustrated;
    this.ivLevel = ivLevel;
    this.ivMood01 = ivMood01;
    this.ivMood02 = ivMood02;
    this.ivMood03 = ivMood03;
    this.ivNoticeIcon = ivNoticeIcon;
    this.ivOverviewBg = ivOverviewBg;
    this.ivPet = ivPet;
    this.ivRewardDot = ivRewardDot;
    this.ivTheme = ivTheme;
    this.llAllCap = llAllCap;
    this.llAllFibre = llAllFibre;
    this.llCap = llCap;
    this.llFibre = llFibre;
    this.rlFriendHeader = rlFriendHeader;
    this.rlMoodContainer = rlMoodContainer;
    this.rlNoticeContainer = rlNoticeContainer;
    this.rlReward = rlReward;
    this.tvAllCapTitle = tvAllCapTitle;
    this.tvAllFibreTitle = tvAllFibreTitle;
    this.tvAllRewardTips = tvAllRewardTips;
    this.tvAllRewardTitle = tvAllRewardTitle;
    this.tvCapTitle = tvCapTitle;
    this.tvFibreTitle = tvFibreTitle;
    this.tvFriendManager = tvFriendManager;
    this.tvFriendTips = tvFriendTips;
    this.tvFriendTitle = tvFriendTitle;
    this.tvMoodTips = tvMoodTips;
    this.tvNoticeMore = tvNoticeMore;
    this.tvNoticeTitle = tvNoticeTitle;
    this.tvRewardTitle = tvRewardTitle;
    this.vLine = vLine;
  }

  /**
   * Returns the view bind received, the outermost view of the layout, not any of the child fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters from the layout are not resolved against any
   * container, and the caller must add the returned root to a parent itself.
   */
  @NonNull
  public static ViewPetOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout parameters suited to it even when
   * attachToParent is false; attachToParent true needs a non-null parent, because parent.addView
   * would otherwise throw NullPointerException.
   */
  @NonNull
  public static ViewPetOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, because with attaching the inflater would return the parent
    // instead of the new root, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.view_pet_overview, parent, false);
    if (attachToParent) {
      // Attaching separately keeps root as the inflated layout while still appending it to
      // parent's children.
      parent.addView(root);
    }
    // Lookups run after any attachment, so if bind throws, the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere and returns a new binding over it without inflating
   * anything; it fails if any required id is absent or the root is not a ConstraintLayout.
   */
  @NonNull
  public static ViewPetOverviewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is declared outside the labeled block so the code
    // after it can still read which id was searched when a lookup returned null.
    int id;
    // Any null lookup breaks out of this block, skips the return at its end and falls through to
    // the exception; reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.btn_get_reward;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id, the only signal used to detect a missing view.
      FontAppCompatButton btnGetReward = ViewBindings.findChildViewById(rootView, id);
      if (btnGetReward == null) {
        break missingId;
      }

      id = R.id.btn_sync_data;
      FontAppCompatButton btnSyncData = ViewBindings.findChildViewById(rootView, id);
      if (btnSyncData == null) {
        break missingId;
      }

      id = R.id.cl_overview;
      ConstraintLayout clOverview = ViewBindings.findChildViewById(rootView, id);
      if (clOverview == null) {
        break missingId;
      }

      id = R.id.cl_reward_list;
      ConstraintLayout clRewardList = ViewBindings.findChildViewById(rootView, id);
      if (clRewardList == null) {
        break missingId;
      }

      id = R.id.iv_all_cap;
      ImageView ivAllCap = ViewBindings.findChildViewById(rootView, id);
      if (ivAllCap == null) {
        break missingId;
      }

      id = R.id.iv_all_fibre;
      ImageView ivAllFibre = ViewBindings.findChildViewById(rootView, id);
      if (ivAllFibre == null) {
        break missingId;
      }

      id = R.id.iv_cap;
      ImageView ivCap = ViewBindings.findChildViewById(rootView, id);
      if (ivCap == null) {
        break missingId;
      }

      id = R.id.iv_dot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.iv_fibre;
      ImageView ivFibre = ViewBindings.findChildViewById(rootView, id);
      if (ivFibre == null) {
        break missingId;
      }

      id = R.id.iv_illustrated;
      ImageView ivIllustrated = ViewBindings.findChildViewById(rootView, id);
      if (ivIllustrated == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_mood_01;
      ImageView ivMood01 = ViewBindings.findChildViewById(rootView, id);
      if (ivMood01 == null) {
        break missingId;
      }

      id = R.id.iv_mood_02;
      ImageView ivMood02 = ViewBindings.findChildViewById(rootView, id);
      if (ivMood02 == null) {
        break missingId;
      }

      id = R.id.iv_mood_03;
      ImageView ivMood03 = ViewBindings.findChildViewById(rootView, id);
      if (ivMood03 == null) {
        break missingId;
      }

      id = R.id.iv_notice_icon;
      ImageView ivNoticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeIcon == null) {
        break missingId;
      }

      id = R.id.iv_overview_bg;
      ImageView ivOverviewBg = ViewBindings.findChildViewById(rootView, id);
      if (ivOverviewBg == null) {
        break missingId;
      }

      // Lookups stop at the first miss, so when several ids are absent, only the earliest in this
      // order, for example iv_pet before iv_theme, appears in the exception.
      id = R.id.iv_pet;
      ImageView ivPet = ViewBindings.findChildViewById(rootView, id);
      if (ivPet == null) {
        break missingId;
      }

      id = R.id.iv_reward_dot;
      ImageView ivRewardDot = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardDot == null) {
        break missingId;
      }

      id = R.id.iv_theme;
      ImageView ivTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme == null) {
        break missingId;
      }

      id = R.id.ll_all_cap;
      LinearLayout llAllCap = ViewBindings.findChildViewById(rootView, id);
      if (llAllCap == null) {
        break missingId;
      }

      id = R.id.ll_all_fibre;
      LinearLayout llAllFibre = ViewBindings.findChildViewById(rootView, id);
      if (llAllFibre == null) {
        break missingId;
      }

      id = R.id.ll_cap;
      LinearLayout llCap = ViewBindings.findChildViewById(rootView, id);
      if (llCap == null) {
        break missingId;
      }

      id = R.id.ll_fibre;
      LinearLayout llFibre = ViewBindings.findChildViewById(rootView, id);
      if (llFibre == null) {
        break missingId;
      }

      id = R.id.rl_friend_header;
      ConstraintLayout rlFriendHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlFriendHeader == null) {
        break missingId;
      }

      id = R.id.rl_mood_container;
      RelativeLayout rlMoodContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlMoodContainer == null) {
        break missingId;
      }

      id = R.id.rl_notice_container;
      RelativeLayout rlNoticeContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlNoticeContainer == null) {
        break missingId;
      }

      id = R.id.rl_reward;
      ConstraintLayout rlReward = ViewBindings.findChildViewById(rootView, id);
      if (rlReward == null) {
        break missingId;
      }

      id = R.id.tv_all_cap_title;
      FontTextView tvAllCapTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCapTitle == null) {
        break missingId;
      }

      id = R.id.tv_all_fibre_title;
      FontTextView tvAllFibreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAllFibreTitle == null) {
        break missingId;
      }

      id = R.id.tv_all_reward_tips;
      FontTextView tvAllRewardTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAllRewardTips == null) {
        break missingId;
      }

      id = R.id.tv_all_reward_title;
      FontTextView tvAllRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAllRewardTitle == null) {
        break missingId;
      }

      id = R.id.tv_cap_title;
      FontTextView tvCapTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCapTitle == null) {
        break missingId;
      }

      id = R.id.tv_fibre_title;
      FontTextView tvFibreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFibreTitle == null) {
        break missingId;
      }

      id = R.id.tv_friend_manager;
      FontTextView tvFriendManager = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendManager == null) {
        break missingId;
      }

      id = R.id.tv_friend_tips;
      FontTextView tvFriendTips = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendTips == null) {
        break missingId;
      }

      id = R.id.tv_friend_title;
      FontTextView tvFriendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendTitle == null) {
        break missingId;
      }

      id = R.id.tv_mood_tips;
      FontTextView tvMoodTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMoodTips == null) {
        break missingId;
      }

      id = R.id.tv_notice_more;
      FontTextView tvNoticeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeMore == null) {
        break missingId;
      }

      // Assigned as ScollTextView, so a different text view class under tv_notice_title fails here
      // with ClassCastException.
      id = R.id.tv_notice_title;
      ScollTextView tvNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      id = R.id.tv_reward_title;
      FontTextView tvRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTitle == null) {
        break missingId;
      }

      // The last lookup; once vLine is non-null, every required view has been found.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast needs the root itself to be a ConstraintLayout, or ClassCastException is thrown
      // even though every child was found. Many arguments share a type, so a swapped pair would
      // still compile and bind the wrong views.
      return new ViewPetOverviewBinding((ConstraintLayout) rootView, btnGetReward, btnSyncData,
          clOverview, clRewardList, ivAllCap, ivAllFibre, ivCap, ivDot, ivFibre, ivIllustrated,
          ivLevel, ivMood01, ivMood02, ivMood03, ivNoticeIcon, ivOverviewBg, ivPet, ivRewardDot,
          ivTheme, llAllCap, llAllFibre, llCap, llFibre, rlFriendHeader, rlMoodContainer,
          rlNoticeContainer, rlReward, tvAllCapTitle, tvAllFibreTitle, tvAllRewardTips,
          tvAllRewardTitle, tvCapTitle, tvFibreTitle, tvFriendManager, tvFriendTips,
          tvFriendTitle, tvMoodTips, tvNoticeMore, tvNoticeTitle, tvRewardTitle, vLine);
    }
    // Turns the stored id into its full resource name; if iv_pet was absent, id still holds
    // R.id.iv_pet and the name comes back in package:id/iv_pet form.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any of these ids therefore fails at bind time with this
    // NullPointerException, not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
