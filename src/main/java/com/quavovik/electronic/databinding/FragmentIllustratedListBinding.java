/*
 * Turns the fragment_illustrated_list layout into views and keeps references to its nav bar,
 * RecyclerView and SmartRefreshLayout. It has the same shape as the heart rate list holder, with
 * different ids. Both inflate overloads call bind on the new root. bind checks nav_bar,
 * rv_illustrated_list and srl_refresh_illustrated in that order and either builds the holder or
 * throws for the first one not found.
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
 * 图文记录
 */
public final class FragmentIllustratedListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built by NavBarLayoutBinding.bind from the nav_bar view found under the root.
   */
  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final RecyclerView rvIllustratedList;

  @NonNull
  public final SmartRefreshLayout srlRefreshIllustrated;

  private FragmentIllustratedListBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavBarLayoutBinding navBar, @NonNull RecyclerView rvIllustratedList,
      @NonNull SmartRefreshLayout srlRefreshIllustrated) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.rvIllustratedList = rvIllustratedList;
    this.srlRefreshIllustrated = srlRefreshIllustrated;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIllustratedListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument form with no parent and no attaching, so the root gets no
    // parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIllustratedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_illustrated_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIllustratedListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.nav_bar;
      // Searches below rootView only. A null result leaves id as R.id.nav_bar for the error
      // message.
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.rv_illustrated_list;
      RecyclerView rvIllustratedList = ViewBindings.findChildViewById(rootView, id);
      if (rvIllustratedList == null) {
        break missingId;
      }

      id = R.id.srl_refresh_illustrated;
      SmartRefreshLayout srlRefreshIllustrated = ViewBindings.findChildViewById(rootView, id);
      if (srlRefreshIllustrated == null) {
        break missingId;
      }

      // Reached only when all three lookups have succeeded; the cast requires a ConstraintLayout
      // root.
      return new FragmentIllustratedListBinding((ConstraintLayout) rootView, binding_navBar,
          rvIllustratedList, srlRefreshIllustrated);
    }
    // Converts the stored id to its resource name, so the exception text says which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
