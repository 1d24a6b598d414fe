/*
 * Binds the fragment_watch_market layout, whose root is a SmartRefreshLayout holding a
 * RecyclerView and an empty-state image and text. inflate builds the tree and passes its root to
 * bind. bind finds three child ids and returns a complete instance or throws a
 * NullPointerException naming the first missing id.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontTextView;

public final class FragmentWatchMarketBinding implements ViewBinding {
  /**
   * The layout root, the same object as srlRefreshWatch, because bind uses the root for both.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ImageView ivEmptyImg;

  @NonNull
  public final RecyclerView rvWatchList;

  @NonNull
  public final SmartRefreshLayout srlRefreshWatch;

  @NonNull
  public final FontTextView tvEmptyContent;

  private FragmentWatchMarketBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ImageView ivEmptyImg, @NonNull RecyclerView rvWatchList,
      @NonNull SmartRefreshLayout srlRefreshWatch, @NonNull FontTextView tvEmptyContent) {
    this.rootView = rootView;
    this.ivEmptyImg = ivEmptyImg;
    this.rvWatchList = rvWatchList;
    this.srlRefreshWatch = srlRefreshWatch;
    this.tvEmptyContent = tvEmptyContent;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatchMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching happens by addView after inflation, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentWatchMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_watch_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchMarketBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_empty_img;
      ImageView ivEmptyImg = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyImg == null) {
        break missingId;
      }

      id = R.id.rv_watch_list;
      RecyclerView rvWatchList = ViewBindings.findChildViewById(rootView, id);
      if (rvWatchList == null) {
        break missingId;
      }

      // Taken from the root by cast rather than looked up, so it has no null check. A root of
      // another type throws ClassCastException here, after the two earlier lookups.
      SmartRefreshLayout srlRefreshWatch = (SmartRefreshLayout) rootView;

      id = R.id.tv_empty_content;
      FontTextView tvEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyContent == null) {
        break missingId;
      }

      // Reached only when iv_empty_img, rv_watch_list and tv_empty_content were all found.
      return new FragmentWatchMarketBinding((SmartRefreshLayout) rootView, ivEmptyImg, rvWatchList,
          srlRefreshWatch, tvEmptyContent);
    }
    // Only a break reaches here, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
