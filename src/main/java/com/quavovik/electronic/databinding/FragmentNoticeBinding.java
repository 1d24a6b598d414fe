/*
 * Binds the fragment_notice layout to typed fields: the nav bar, a RecyclerView and a
 * SmartRefreshLayout, found under the same IDs that fragment_note uses. Either inflate overload
 * passes the root to bind. bind checks nav_bar, rv_notice_list and srl_refresh_notice in that
 * order and throws naming the first one absent. The root is cast to ConstraintLayout only after
 * all three are found.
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

public final class FragmentNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final RecyclerView rvNoticeList;

  @NonNull
  public final SmartRefreshLayout srlRefreshNotice;

  /**
   * Private, so every instance comes from bind, with each argument already checked against null.
   */
  private FragmentNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavBarLayoutBinding navBar, @NonNull RecyclerView rvNoticeList,
      @NonNull SmartRefreshLayout srlRefreshNotice) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.rvNoticeList = rvNoticeList;
    this.srlRefreshNotice = srlRefreshNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_notice, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.nav_bar;
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      // NavBarLayoutBinding.bind runs before the remaining lookups, so the nested binding is built
      // even when a later ID is missing.
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.rv_notice_list;
      RecyclerView rvNoticeList = ViewBindings.findChildViewById(rootView, id);
      if (rvNoticeList == null) {
        break missingId;
      }

      id = R.id.srl_refresh_notice;
      // The generic lookup casts to SmartRefreshLayout here, so a different view class under
      // srl_refresh_notice throws ClassCastException rather than reaching the missing-ID path.
      SmartRefreshLayout srlRefreshNotice = ViewBindings.findChildViewById(rootView, id);
      if (srlRefreshNotice == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentNoticeBinding((ConstraintLayout) rootView, binding_navBar, rvNoticeList,
          srlRefreshNotice);
    }
    // Converts the numeric ID to its package:type/entry name, so the message ends in something
    // like id/srl_refresh_notice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
