/*
 * Holds typed references to the children of the fragment_friend layout, so callers do not repeat
 * id lookups. Callers either inflate the layout or pass an existing root to bind, and both paths
 * end in bind. bind finds every required child by id, wraps the included navbar view in its own
 * NavBarLayoutBinding, and only then calls the private constructor. As a result each public field
 * is non-null for the life of the object, and a missing child surfaces as an exception naming its
 * id.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.quavovik.electronic.widget.SideBar;

public final class FragmentFriendBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed through getRoot. bind casts the passed view to
   * ConstraintLayout, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ImageView ivMineAvatar;

  @NonNull
  public final ImageView ivMineQrcode;

  /**
   * A nested binding rather than a View, built by NavBarLayoutBinding.bind from the view found
   * under layout_navbar. The navbar's own children are reached through this object.
   */
  @NonNull
  public final NavBarLayoutBinding layoutNavbar;

  @NonNull
  public final NestedScrollView nsvFriend;

  @NonNull
  public final ConstraintLayout rlFriendHeader;

  @NonNull
  public final ConstraintLayout rlMineContainer;

  @NonNull
  public final RecyclerView rvFriendList;

  @NonNull
  public final SideBar sbSidebar;

  @NonNull
  public final SmartRefreshLayout srlRefreshFriend;

  @NonNull
  public final FontTextView tvFriendTitle;

  /**
   * Looked up and stored as an ImageView despite its tv prefix, so code that treats it as text
   * will not compile.
   */
  @NonNull
  public final ImageView tvMineLevelIcon;

  @NonNull
  public final FontTextView tvMineName;

  @NonNull
  public final FontTextView tvMineStep;

  @NonNull
  public final FontTextView tvQrcodeTips;

  @NonNull
  public final TextView tvTop;

  /**
   * Private, so instances come only from bind after every argument has been checked for null. It
   * stores the references with no further checks.
   */
  private FragmentFriendBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDot,
      @NonNull ImageView ivMineAvatar, @NonNull ImageView ivMineQrcode,
      @NonNull NavBarLayoutBinding layoutNavbar, @NonNull NestedScrollView nsvFriend,
      @NonNull ConstraintLayout rlFriendHeader, @NonNull ConstraintLayout rlMineContainer,
      @NonNull RecyclerView rvFriendList, @NonNull SideBar sbSidebar,
      @NonNull SmartRefreshLayout srlRefreshFriend, @NonNull FontTextView tvFriendTitle,
      @NonNull ImageView tvMineLevelIcon, @NonNull FontTextView tvMineName,
      @NonNull FontTextView tvMineStep, @NonNull FontTextView tvQrcodeTips,
      @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.ivDot = ivDot;
    this.ivMineAvatar = ivMineAvatar;
    this.ivMineQrcode = ivMineQrcode;
    this.layoutNavbar = layoutNavbar;
    this.nsvFriend = nsvFriend;
    this.rlFriendHeader = rlFriendHeader;
    this.rlMineContainer = rlMineContainer;
    this.rvFriendList = rvFriendList;
    this.sbSidebar = sbSidebar;
    this.srlRefreshFriend = srlRefreshFriend;
    this.tvFriendTitle = tvFriendTitle;
    this.tvMineLevelIcon = tvMineLevelIcon;
    this.tvMineName = tvMineName;
    this.tvMineStep = tvMineStep;
    this.tvQrcodeTips = tvQrcodeTips;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned unattached and its layout_ attributes are
    // not applied until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build matching layout parameters, but false for attaching,
    // so the returned view is the layout root rather than parent. bind needs that root to search
    // from.
    View root = inflater.inflate(R.layout.fragment_friend, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, with id still holding
    // the failing id. Lookups run in the order shown, so if iv_dot and tv_top are both absent, the
    // message names iv_dot.
    missingId: {
      id = R.id.iv_dot;
      // findChildViewById searches only the descendants of rootView, not rootView itself, and
      // yields null when no match exists.
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.iv_mine_avatar;
      ImageView ivMineAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMineAvatar == null) {
        break missingId;
      }

      id = R.id.iv_mine_qrcode;
      ImageView ivMineQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivMineQrcode == null) {
        break missingId;
      }

      id = R.id.layout_navbar;
      View layoutNavbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutNavbar == null) {
        break missingId;
      }
      // The navbar is wrapped only after its view was found, so NavBarLayoutBinding.bind is never
      // handed null.
      NavBarLayoutBinding binding_layoutNavbar = NavBarLayoutBinding.bind(layoutNavbar);

      id = R.id.nsv_friend;
      NestedScrollView nsvFriend = ViewBindings.findChildViewById(rootView, id);
      if (nsvFriend == null) {
        break missingId;
      }

      id = R.id.rl_friend_header;
      ConstraintLayout rlFriendHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlFriendHeader == null) {
        break missingId;
      }

      id = R.id.rl_mine_container;
      ConstraintLayout rlMineContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlMineContainer == null) {
        break missingId;
      }

      id = R.id.rv_friend_list;
      RecyclerView rvFriendList = ViewBindings.findChildViewById(rootView, id);
      if (rvFriendList == null) {
        break missingId;
      }

      id = R.id.sb_sidebar;
      SideBar sbSidebar = ViewBindings.findChildViewById(rootView, id);
      if (sbSidebar == null) {
        break missingId;
      }

      id = R.id.srl_refresh_friend;
      SmartRefreshLayout srlRefreshFriend = ViewBindings.findChildViewById(rootView, id);
      if (srlRefreshFriend == null) {
        break missingId;
      }

      id = R.id.tv_friend_title;
      FontTextView tvFriendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendTitle == null) {
        break missingId;
      }

      id = R.id.tv_mine_level_icon;
      ImageView tvMineLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvMineLevelIcon == null) {
        break missingId;
      }

      id = R.id.tv_mine_name;
      FontTextView tvMineName = ViewBindings.findChildViewById(rootView, id);
      if (tvMineName == null) {
        break missingId;
      }

      id = R.id.tv_mine_step;
      FontTextView tvMineStep = ViewBindings.findChildViewById(rootView, id);
      if (tvMineStep == null) {
        break missingId;
      }

      id = R.id.tv_qrcode_tips;
      FontTextView tvQrcodeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvQrcodeTips == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      return new FragmentFriendBinding((ConstraintLayout) rootView, ivDot, ivMineAvatar,
          ivMineQrcode, binding_layoutNavbar, nsvFriend, rlFriendHeader, rlMineContainer,
          rvFriendList, sbSidebar, srlRefreshFriend, tvFriendTitle, tvMineLevelIcon, tvMineName,
          tvMineStep, tvQrcodeTips, tvTop);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
