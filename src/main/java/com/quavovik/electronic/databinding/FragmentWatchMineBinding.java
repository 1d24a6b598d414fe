/*
 * Binds the fragment_watch_mine layout to typed fields, so callers reach its views without their
 * own lookups. The layout's root is a SmartRefreshLayout, and it is exposed twice: through
 * getRoot() and as srlRefreshWatch. Both inflate overloads inflate the layout and hand its root to
 * bind. bind looks up the image, list and text children by id and builds the instance, or throws
 * naming the first id it could not find.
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

public final class FragmentWatchMineBinding implements ViewBinding {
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

  private FragmentWatchMineBinding(@NonNull SmartRefreshLayout rootView,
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
  public static FragmentWatchMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach, so parent only
    // supplies layout params. Attachment happens in the addView below, and bind always receives
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_watch_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchMineBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the shared error below while id still holds
    // the id being searched. For example, if rv_watch_list is absent, the message names
    // rv_watch_list.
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

      // No lookup is needed because the refresh layout is the root view itself. The cast throws
      // ClassCastException if the layout root is any other type.
      SmartRefreshLayout srlRefreshWatch = (SmartRefreshLayout) rootView;

      id = R.id.tv_empty_content;
      FontTextView tvEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyContent == null) {
        break missingId;
      }

      return new FragmentWatchMineBinding((SmartRefreshLayout) rootView, ivEmptyImg, rvWatchList,
          srlRefreshWatch, tvEmptyContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
