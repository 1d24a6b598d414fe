/*
 * Binds the permission screen layout to a nested navigation bar binding, the permission
 * RecyclerView and a tips text view of the Font2TextView widget class. inflate creates the view
 * tree from R.layout.fragment_permission and passes its root to bind. bind resolves the children
 * in declaration order, wraps the included navigation bar in its own binding, and either returns a
 * fully populated instance or throws a NullPointerException naming the first view it could not
 * find.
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
import com.quavovik.electronic.widget.Font2TextView;

public final class FragmentPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NavBarLayoutBinding layoutNavbar;

  @NonNull
  public final RecyclerView rvPermissionList;

  /**
   * The view under tv_tips must be a Font2TextView or a subclass; otherwise assigning the lookup
   * result in bind fails with ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final Font2TextView tvTips;

  private FragmentPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavBarLayoutBinding layoutNavbar, @NonNull RecyclerView rvPermissionList,
      @NonNull Font2TextView tvTips) {
    this.rootView = rootView;
    this.layoutNavbar = layoutNavbar;
    this.rvPermissionList = rvPermissionList;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Calling inflate with attachToParent true and a null parent would fail at addView, so the
    // two-argument combination needs a real parent.
    View root = inflater.inflate(R.layout.fragment_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.layout_navbar;
      View layoutNavbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutNavbar == null) {
        break missingId;
      }
      // Building the nested binding here means a failure inside the included layout surfaces
      // before rv_permission_list and tv_tips are looked up.
      NavBarLayoutBinding binding_layoutNavbar = NavBarLayoutBinding.bind(layoutNavbar);

      id = R.id.rv_permission_list;
      RecyclerView rvPermissionList = ViewBindings.findChildViewById(rootView, id);
      if (rvPermissionList == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      Font2TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root cast assumes fragment_permission's top element is a ConstraintLayout, matching
      // the rootView field and getRoot() return type.
      return new FragmentPermissionBinding((ConstraintLayout) rootView, binding_layoutNavbar,
          rvPermissionList, tvTips);
    }
    // Reached only through one of the three breaks above, with id still holding the ID that
    // failed, for example the one for tv_tips when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
