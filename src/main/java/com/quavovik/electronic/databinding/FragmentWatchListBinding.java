/*
 * Binds the fragment_watch_list layout: a tab layout, a ViewPager2, an image view and a nested
 * navigation bar binding, plus the root itself as clPage. inflate creates the view tree and passes
 * its root to bind. bind resolves three ids and the nav bar, then returns a full instance or
 * throws a NullPointerException naming the first missing id.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.quavovik.electronic.R;

public final class FragmentWatchListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind takes it from the root itself instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout clPage;

  @NonNull
  public final DslTabLayout dtlTabs;

  @NonNull
  public final ImageView fab;

  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final ViewPager2 vp2WatchList;

  private FragmentWatchListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPage, @NonNull DslTabLayout dtlTabs, @NonNull ImageView fab,
      @NonNull NavBarLayoutBinding navBar, @NonNull ViewPager2 vp2WatchList) {
    this.rootView = rootView;
    this.clPage = clPage;
    this.dtlTabs = dtlTabs;
    this.fab = fab;
    this.navBar = navBar;
    this.vp2WatchList = vp2WatchList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent only after inflation, so attachToParent true needs a non-null
   * parent.
   */
  @NonNull
  public static FragmentWatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_watch_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root needs no null check because it is only cast. A root that is not a
      // ConstraintLayout throws ClassCastException here, before any lookup.
      ConstraintLayout clPage = (ConstraintLayout) rootView;

      // The first break comes only after this assignment, so id is always set when the exception
      // path runs.
      id = R.id.dtl_tabs;
      DslTabLayout dtlTabs = ViewBindings.findChildViewById(rootView, id);
      if (dtlTabs == null) {
        break missingId;
      }

      id = R.id.fab;
      ImageView fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      // Exceptions from NavBarLayoutBinding.bind pass through uncaught.
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.vp2_watch_list;
      ViewPager2 vp2WatchList = ViewBindings.findChildViewById(rootView, id);
      if (vp2WatchList == null) {
        break missingId;
      }

      // clPage and the first argument are the same cast root, so getRoot() and clPage return one
      // object.
      return new FragmentWatchListBinding((ConstraintLayout) rootView, clPage, dtlTabs, fab,
          binding_navBar, vp2WatchList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
