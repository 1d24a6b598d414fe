/*
 * Wraps the mine-screen layout, whose root is a pull-to-refresh SmartRefreshLayout that holds an
 * included header layout and a RecyclerView. inflate inflates the layout and passes its root to
 * bind. bind looks up the header and the list and wraps the header in its own binding, and it
 * throws, naming the id, if either one is absent.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quavovik.electronic.R;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * A binding for the included header layout, not a raw view; the header's children are reached
   * through it.
   */
  @NonNull
  public final ItemMineHeaderBinding mineHeader;

  @NonNull
  public final RecyclerView rvMineList;

  /**
   * Same object as rootView, exposed under its own public name.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshMine;

  private FragmentMineBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ItemMineHeaderBinding mineHeader, @NonNull RecyclerView rvMineList,
      @NonNull SmartRefreshLayout smartRefreshMine) {
    this.rootView = rootView;
    this.mineHeader = mineHeader;
    this.rvMineList = rvMineList;
    this.smartRefreshMine = smartRefreshMine;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout root itself, which bind needs, while
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // parent must be non-null here, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.mine_header;
      View mineHeader = ViewBindings.findChildViewById(rootView, id);
      if (mineHeader == null) {
        break missingId;
      }
      ItemMineHeaderBinding binding_mineHeader = ItemMineHeaderBinding.bind(mineHeader);

      id = R.id.rv_mine_list;
      RecyclerView rvMineList = ViewBindings.findChildViewById(rootView, id);
      if (rvMineList == null) {
        break missingId;
      }

      // No lookup is done: this field is the root view itself, so it is never missing, and a root
      // of the wrong type fails the cast with ClassCastException.
      SmartRefreshLayout smartRefreshMine = (SmartRefreshLayout) rootView;

      return new FragmentMineBinding((SmartRefreshLayout) rootView, binding_mineHeader, rvMineList,
          smartRefreshMine);
    }
    // Turns the failing integer id into its resource name, so the exception identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
