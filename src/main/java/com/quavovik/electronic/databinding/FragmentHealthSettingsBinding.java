/*
 * Gives typed access to the fragment_health_settings layout: a nested NavBarLayoutBinding for the
 * included navbar and a RecyclerView. inflate delegates to bind, which finds nav_bar, wraps it,
 * and then finds rv_health_option. The binding is constructed only once both exist; a gap throws
 * with the missing view's resource name.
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

import com.quavovik.electronic.R;

public final class FragmentHealthSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding object for the included navbar, not the View itself, so the navbar's children are
   * reached through it.
   */
  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final RecyclerView rvHealthOption;

  private FragmentHealthSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavBarLayoutBinding navBar, @NonNull RecyclerView rvHealthOption) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.rvHealthOption = rvHealthOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_health_settings, parent, false);
    // parent must be non-null here. The view is added only after inflation has returned the layout
    // root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.nav_bar;
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      // Runs only after nav_bar was found, so a missing navbar is reported under nav_bar and the
      // nested bind never receives null.
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.rv_health_option;
      RecyclerView rvHealthOption = ViewBindings.findChildViewById(rootView, id);
      if (rvHealthOption == null) {
        break missingId;
      }

      return new FragmentHealthSettingsBinding((ConstraintLayout) rootView, binding_navBar,
          rvHealthOption);
    }
    // id still holds the lookup that failed, so the message names nav_bar or rv_health_option
    // accordingly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
