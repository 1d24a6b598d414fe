/*
 * Binds the period screen layout, exposing a nested navigation bar binding, a RecyclerView and the
 * SmartRefreshLayout found under rl_refresh_device. inflate builds the tree from
 * R.layout.fragment_period and hands its root to bind. bind looks up the three children in a fixed
 * order and builds the binding through the private constructor. A lookup that returns null ends
 * bind with a NullPointerException naming that view's resource, so no instance is created with a
 * missing field.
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

public final class FragmentPeriodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NavBarLayoutBinding layoutNavbar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The refresh layout is a child of the root here, found by its own ID, so getRoot() and
   * rlRefreshDevice are different views.
   */
  @NonNull
  public final SmartRefreshLayout rlRefreshDevice;

  private FragmentPeriodBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavBarLayoutBinding layoutNavbar, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout rlRefreshDevice) {
    this.rootView = rootView;
    this.layoutNavbar = layoutNavbar;
    this.recyclerView = recyclerView;
    this.rlRefreshDevice = rlRefreshDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation; attaching happens on
    // the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPeriodBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.layout_navbar;
      View layoutNavbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutNavbar == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root view is found, which happens before the
      // RecyclerView and refresh layout are checked.
      NavBarLayoutBinding binding_layoutNavbar = NavBarLayoutBinding.bind(layoutNavbar);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_refresh_device;
      SmartRefreshLayout rlRefreshDevice = ViewBindings.findChildViewById(rootView, id);
      if (rlRefreshDevice == null) {
        break missingId;
      }

      return new FragmentPeriodBinding((ConstraintLayout) rootView, binding_layoutNavbar,
          recyclerView, rlRefreshDevice);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message, so a
    // missing RecyclerView is reported by the name ending in id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
