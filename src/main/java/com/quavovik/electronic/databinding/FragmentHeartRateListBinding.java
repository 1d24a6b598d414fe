/*
 * Turns the fragment_heart_rate_list layout into views and keeps references to its nav bar, its
 * RecyclerView and its SmartRefreshLayout. The inflate overloads inflate the layout and then call
 * bind. bind searches the root's children by id in a fixed order and throws at the first absent
 * one; otherwise it builds the holder around the ConstraintLayout root.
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

/**
 * 全部心率记录
 */
public final class FragmentHeartRateListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the nav_bar child view, not the view itself.
   */
  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final RecyclerView rvHeartRateList;

  /**
   * The refresh container is found by its own id. The list and this layout are looked up
   * separately, so neither reference is derived from the other.
   */
  @NonNull
  public final SmartRefreshLayout srlRefreshHeartRate;

  private FragmentHeartRateListBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavBarLayoutBinding navBar, @NonNull RecyclerView rvHeartRateList,
      @NonNull SmartRefreshLayout srlRefreshHeartRate) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.rvHeartRateList = rvHeartRateList;
    this.srlRefreshHeartRate = srlRefreshHeartRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeartRateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeartRateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. The one-argument inflate passes a null parent and false, so that
    // root is returned detached.
    View root = inflater.inflate(R.layout.fragment_heart_rate_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeartRateListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.nav_bar;
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.rv_heart_rate_list;
      RecyclerView rvHeartRateList = ViewBindings.findChildViewById(rootView, id);
      if (rvHeartRateList == null) {
        break missingId;
      }

      id = R.id.srl_refresh_heart_rate;
      SmartRefreshLayout srlRefreshHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (srlRefreshHeartRate == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new FragmentHeartRateListBinding((ConstraintLayout) rootView, binding_navBar,
          rvHeartRateList, srlRefreshHeartRate);
    }
    // Reached only through a break, when id holds the resource id of the view whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
