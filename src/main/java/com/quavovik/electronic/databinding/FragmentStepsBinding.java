/*
 * Gives typed access to the steps screen's tab strip, refresh container, pager and nested
 * navigation bar, so callers skip repeated view lookups. Either inflate overload loads the layout
 * and passes its root to bind. Bind looks up each required child in a fixed order and then either
 * builds the binding or throws, naming the first ID it could not find. Only bind creates
 * instances, and every field is final, so a binding stays tied to the one view tree it was built
 * from.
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

public final class FragmentStepsBinding implements ViewBinding {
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

  private FragmentStepsBinding(@NonNull ConstraintLayout rootView, @NonNull DslTabLayout dtlTabs,
      @NonNull NavBarLayoutBinding navBar, @NonNull SmartRefreshLayout srlRefreshData,
      @NonNull ViewPager2 vp2Container) {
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
  public static FragmentStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root, which is what bind needs; the
    // parent is still used to build matching layout params.
    View root = inflater.inflate(R.layout.fragment_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepsBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out so its resource name can be reported.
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
      // The view found here is the root of the included navigation layout, so it is wrapped by
      // that layout's own binding class.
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

      return new FragmentStepsBinding((ConstraintLayout) rootView, dtlTabs, binding_navBar,
          srlRefreshData, vp2Container);
    }
    // At this point id still holds the lookup that failed. For example, if only nav_bar is absent,
    // getResourceName gives a name of the form package:id/nav_bar, and that name is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
