/*
 * Turns the fragment_kcal layout into views and keeps references to a DslTabLayout, a FrameLayout
 * and the nav bar binding. bind looks them up under the root in that order, tabs first, and builds
 * the holder only if all three exist. Otherwise it throws a NullPointerException with the resource
 * name of the first absent view.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.angcyo.tablayout.DslTabLayout;
import com.quavovik.electronic.R;

/**
 * 卡路里页面
 */
public final class FragmentKcalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DslTabLayout dtlTabs;

  /**
   * Plain FrameLayout looked up by fl_container. This holder keeps only the reference and puts
   * nothing into it.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final NavBarLayoutBinding navBar;

  /**
   * Private; bind is the only creator, after all three lookups.
   */
  private FragmentKcalBinding(@NonNull ConstraintLayout rootView, @NonNull DslTabLayout dtlTabs,
      @NonNull FrameLayout flContainer, @NonNull NavBarLayoutBinding navBar) {
    this.rootView = rootView;
    this.dtlTabs = dtlTabs;
    this.flContainer = flContainer;
    this.navBar = navBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKcalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKcalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false. The explicit addView below then attaches the root only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_kcal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKcalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.dtl_tabs;
      DslTabLayout dtlTabs = ViewBindings.findChildViewById(rootView, id);
      if (dtlTabs == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // Checked last, so its id is reported only when dtl_tabs and fl_container were both found.
      id = R.id.nav_bar;
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      return new FragmentKcalBinding((ConstraintLayout) rootView, dtlTabs, flContainer,
          binding_navBar);
    }
    // For example, with fl_container absent, id holds R.id.fl_container and the message ends with
    // its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
