/*
 * Binds the fragment_sleep layout to typed references: a ConstraintLayout root, a DslTabLayout, an
 * included nav bar wrapped as a NavBarLayoutBinding, a SmartRefreshLayout and a ViewPager2.
 * inflate builds the tree and passes it to bind, which looks up the four children in order and
 * returns a complete binding or throws naming the first missing id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quavovik.electronic.R;

public final class FragmentSleepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DslTabLayout dtlTabs;

  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final SmartRefreshLayout srlRefreshData;

  @NonNull
  public final ViewPager2 vp2Container;

  private FragmentSleepBinding(@NonNull ConstraintLayout rootView,
      @NonNull DslTabLayout dtlTabs, @NonNull NavBarLayoutBinding navBar,
      @NonNull SmartRefreshLayout srlRefreshData, @NonNull ViewPager2 vp2Container) {
    this.rootView = rootView;
    this.dtlTabs = dtlTabs;
    this.navBar = navBar;
    this.srlRefreshData = srlRefreshData;
    this.vp2Container = vp2Container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so parent only provides layout parameters; attaching is manual and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSleepBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order; if dtl_tabs and nav_bar exist but srl_refresh_data does not,
    // the break leaves id at srl_refresh_data and vp2_container is never searched.
    missingId: {
      id = R.id.dtl_tabs;
      DslTabLayout dtlTabs = ViewBindings.findChildViewById(rootView, id);
      if (dtlTabs == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      // Found as a plain View and wrapped by NavBarLayoutBinding.bind, which may throw for its own
      // missing children.
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.srl_refresh_data;
      SmartRefreshLayout srlRefreshData = ViewBindings.findChildViewById(rootView, id);
      if (srlRefreshData == null) {
        break missingId;
      }

      id = R.id.vp2_container;
      ViewPager2 vp2Container = ViewBindings.findChildViewById(rootView, id);
      if (vp2Container == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new FragmentSleepBinding((ConstraintLayout) rootView, dtlTabs, binding_navBar,
          srlRefreshData, vp2Container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
