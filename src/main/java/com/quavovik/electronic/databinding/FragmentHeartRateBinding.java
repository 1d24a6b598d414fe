/*
 * Binds the fragment_heart_rate layout under a ConstraintLayout root: a DslTabLayout, a nested
 * navbar binding, a SmartRefreshLayout and a ViewPager2. Both inflate methods end in bind, which
 * finds the children in the order dtl_tabs, nav_bar, srl_refresh_data, vp2_container. bind throws
 * naming the first absent child. Only a fully populated instance is ever returned, so each field
 * is non-null.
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

public final class FragmentHeartRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DslTabLayout dtlTabs;

  /**
   * Holds the navbar's own binding, created from the view found under nav_bar, not the raw View.
   */
  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final SmartRefreshLayout srlRefreshData;

  @NonNull
  public final ViewPager2 vp2Container;

  private FragmentHeartRateBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the call returns the layout root for bind. When attachToParent is true,
    // the root is added to parent afterward, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_heart_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeartRateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dtl_tabs;
      DslTabLayout dtlTabs = ViewBindings.findChildViewById(rootView, id);
      if (dtlTabs == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      // Wrapped only after the lookup succeeded, so a missing navbar is reported as nav_bar.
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentHeartRateBinding((ConstraintLayout) rootView, dtlTabs, binding_navBar,
          srlRefreshData, vp2Container);
    }
    // id holds the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
