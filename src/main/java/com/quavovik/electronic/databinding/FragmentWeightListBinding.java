/*
 * Binds the fragment_weight_list layout to typed fields: a ConstraintLayout root with a nav bar, a
 * SmartRefreshLayout and a RecyclerView among its descendants. inflate builds the view tree and
 * hands the root to bind. bind finds each child by id, turns the nav bar into a
 * NavBarLayoutBinding and constructs the instance. The first missing id becomes a
 * NullPointerException that names it.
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

public final class FragmentWeightListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final RecyclerView rvWeightList;

  @NonNull
  public final SmartRefreshLayout srlRefreshWeight;

  private FragmentWeightListBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavBarLayoutBinding navBar, @NonNull RecyclerView rvWeightList,
      @NonNull SmartRefreshLayout srlRefreshWeight) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.rvWeightList = rvWeightList;
    this.srlRefreshWeight = srlRefreshWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeightListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeightListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached here; the addView below attaches it on request, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.fragment_weight_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeightListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nav_bar;
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      // The nav bar is checked by its lookup first, then wrapped in its own binding before the
      // list and refresh lookups run.
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.rv_weight_list;
      RecyclerView rvWeightList = ViewBindings.findChildViewById(rootView, id);
      if (rvWeightList == null) {
        break missingId;
      }

      id = R.id.srl_refresh_weight;
      // Unlike FragmentWatchMineBinding, the refresh layout here is a descendant found by id
      // rather than the root, so it can be missing and must be checked.
      SmartRefreshLayout srlRefreshWeight = ViewBindings.findChildViewById(rootView, id);
      if (srlRefreshWeight == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded; the root cast requires a ConstraintLayout.
      return new FragmentWeightListBinding((ConstraintLayout) rootView, binding_navBar, rvWeightList,
          srlRefreshWeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
