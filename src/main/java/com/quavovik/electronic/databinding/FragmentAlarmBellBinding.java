/*
 * Gives typed access to the views of R.layout.fragment_alarm_bell: an included nav bar, a
 * TabLayout and a ViewPager2. inflate builds the layout and passes the root to bind. bind finds
 * each child by ID in order and throws a NullPointerException naming the first one it cannot find.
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

import com.google.android.material.tabs.TabLayout;
import com.quavovik.electronic.R;

public final class FragmentAlarmBellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NavBarLayoutBinding navBar;

  /**
   * Only held here; linking these tabs to vp2Device, and giving the pager its adapter, is up to
   * the caller.
   */
  @NonNull
  public final TabLayout tlDevice;

  @NonNull
  public final ViewPager2 vp2Device;

  private FragmentAlarmBellBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavBarLayoutBinding navBar, @NonNull TabLayout tlDevice,
      @NonNull ViewPager2 vp2Device) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.tlDevice = tlDevice;
    this.vp2Device = vp2Device;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlarmBellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlarmBellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false so the returned view is the new root; parent is used only for layout
    // params, and attaching is done below.
    View root = inflater.inflate(R.layout.fragment_alarm_bell, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlarmBellBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break from this block leaves the missing ID in id for the
    // error message.
    missingId: {
      id = R.id.nav_bar;
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      // Binds the included nav bar's own children, so a gap inside the include also fails here.
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.tl_device;
      TabLayout tlDevice = ViewBindings.findChildViewById(rootView, id);
      if (tlDevice == null) {
        break missingId;
      }

      id = R.id.vp2_device;
      ViewPager2 vp2Device = ViewBindings.findChildViewById(rootView, id);
      if (vp2Device == null) {
        break missingId;
      }

      return new FragmentAlarmBellBinding((ConstraintLayout) rootView, binding_navBar, tlDevice,
          vp2Device);
    }
    // Maps the numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
