/*
 * Binds the pet friend screen layout, exposing a dot image, the list body and header containers, a
 * nested navigation bar binding, a NestedScrollView, the friend RecyclerView, a SmartRefreshLayout
 * and a title text view. inflate builds the tree from R.layout.fragment_pet_friend and passes its
 * root to bind. bind resolves eight child IDs in a fixed order and wraps the view under nav_bar in
 * a NavBarLayoutBinding. It then builds the binding through the private constructor. The first
 * absent view ends bind with a NullPointerException naming it.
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

public final class FragmentPetFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDot;

  /**
   * The view under ll_list_body must be a ConstraintLayout, since bind assigns the lookup result
   * to that type.
   */
  @NonNull
  public final ConstraintLayout llListBody;

  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final NestedScrollView nsvFriend;

  @NonNull
  public final ConstraintLayout rlFriendHeader;

  @NonNull
  public final RecyclerView rvFriendList;

  /**
   * Found under its own ID as a child of the ConstraintLayout root, so unlike FragmentPetBinding
   * the refresh layout is not the root itself.
   */
  @NonNull
  public final SmartRefreshLayout srlRefreshFriend;

  @NonNull
  public final FontTextView tvFriendTitle;

  private FragmentPetFriendBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDot,
      @NonNull ConstraintLayout llListBody, @NonNull NavBarLayoutBinding navBar,
      @NonNull NestedScrollView nsvFriend, @NonNull ConstraintLayout rlFriendHeader,
      @NonNull RecyclerView rvFriendList, @NonNull SmartRefreshLayout srlRefreshFriend,
      @NonNull FontTextView tvFriendTitle) {
    this.rootView = rootView;
    this.ivDot = ivDot;
    this.llListBody = llListBody;
    this.navBar = navBar;
    this.nsvFriend = nsvFriend;
    this.rlFriendHeader = rlFriendHeader;
    this.rvFriendList = rvFriendList;
    this.srlRefreshFriend = srlRefreshFriend;
    this.tvFriendTitle = tvFriendTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPetFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached; the caller decides where getRoot() is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPetFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then adding manually, keeps parent-derived layout params while
    // still giving bind the inflated root.
    View root = inflater.inflate(R.layout.fragment_pet_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPetFriendBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in "id" for the error message.
    int id;
    missingId: {
      // Order of checks is iv_dot, ll_list_body, nav_bar, nsv_friend, rl_friend_header,
      // rv_friend_list, srl_refresh_friend, tv_friend_title; with several absent, the message
      // names the earliest.
      id = R.id.iv_dot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.ll_list_body;
      ConstraintLayout llListBody = ViewBindings.findChildViewById(rootView, id);
      if (llListBody == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found and before nsv_friend and the
      // later views are checked.
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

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

      id = R.id.rv_friend_list;
      RecyclerView rvFriendList = ViewBindings.findChildViewById(rootView, id);
      if (rvFriendList == null) {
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

      // The root cast requires fragment_pet_friend's top element to be a ConstraintLayout; the
      // arguments follow the constructor's parameter order.
      return new FragmentPetFriendBinding((ConstraintLayout) rootView, ivDot, llListBody,
          binding_navBar, nsvFriend, rlFriendHeader, rvFriendList, srlRefreshFriend,
          tvFriendTitle);
    }
    // id still holds the ID of the lookup that broke out, so the message names the exact view that
    // was absent, such as one ending in id/rv_friend_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
