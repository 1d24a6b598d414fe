/*
 * Binds the fragment_finder layout: a ConstraintLayout root with a navigation bar, a
 * RelativeLayout row and a SwitchButton. inflate builds the view tree and hands it to bind, which
 * resolves each child by id, wraps the navigation bar in NavBarLayoutBinding and passes everything
 * to the private constructor. A missing id stops it with a NullPointerException carrying that id's
 * name.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.quavovik.electronic.R;

public final class FragmentFinderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The nested binding is looked up under id nav_bar, so the layout must give its navigation bar
   * that id.
   */
  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final RelativeLayout rlRow01;

  @NonNull
  public final SwitchButton swFinderOpen;

  private FragmentFinderBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavBarLayoutBinding navBar, @NonNull RelativeLayout rlRow01,
      @NonNull SwitchButton swFinderOpen) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.rlRow01 = rlRow01;
    this.swFinderOpen = swFinderOpen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; attachment, when asked for, happens through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_finder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving this block early means a lookup returned null, and id then still holds that lookup's
    // id.
    missingId: {
      id = R.id.nav_bar;
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.rl_row_01;
      RelativeLayout rlRow01 = ViewBindings.findChildViewById(rootView, id);
      if (rlRow01 == null) {
        break missingId;
      }

      id = R.id.sw_finder_open;
      SwitchButton swFinderOpen = ViewBindings.findChildViewById(rootView, id);
      if (swFinderOpen == null) {
        break missingId;
      }

      return new FragmentFinderBinding((ConstraintLayout) rootView, binding_navBar, rlRow01,
          swFinderOpen);
    }
    // If sw_finder_open were the missing view, the message would name it as
    // <package>:id/sw_finder_open.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
