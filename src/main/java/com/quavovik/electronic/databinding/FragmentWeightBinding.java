/*
 * Binds the fragment_weight layout to typed fields: a ConstraintLayout root holding a
 * DslTabLayout, a FrameLayout container and a nav bar. Both inflate overloads inflate the layout
 * and funnel into bind. bind finds each child by id, wraps the nav bar view in NavBarLayoutBinding
 * and builds the instance, or throws naming the missing id.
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

public final class FragmentWeightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DslTabLayout dtlSteps;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final NavBarLayoutBinding navBar;

  private FragmentWeightBinding(@NonNull ConstraintLayout rootView,
      @NonNull DslTabLayout dtlSteps, @NonNull FrameLayout flContainer,
      @NonNull NavBarLayoutBinding navBar) {
    this.rootView = rootView;
    this.dtlSteps = dtlSteps;
    this.flContainer = flContainer;
    this.navBar = navBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes layout params here. Attaching is left to the addView below, so
    // bind sees the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeightBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order dtl_steps, fl_container, nav_bar. The first one that returns null
    // breaks out with id still set to it, so only that id is reported even if later ones are
    // missing too.
    missingId: {
      id = R.id.dtl_steps;
      DslTabLayout dtlSteps = ViewBindings.findChildViewById(rootView, id);
      if (dtlSteps == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      // The nav bar is stored as its own binding, not as a View; this happens only after its
      // lookup succeeded.
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      return new FragmentWeightBinding((ConstraintLayout) rootView, dtlSteps, flContainer,
          binding_navBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
