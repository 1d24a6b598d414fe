/*
 * Binds the fragment_sports_tab_item layout, exposing cl_run_start and the included overview
 * layout as an ItemSportsOverviewBinding field named tabSportOverview. inflate inflates the layout
 * and passes the root to bind. bind looks up the two children in order and throws a
 * NullPointerException naming the first missing id.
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

import com.quavovik.electronic.R;

public final class FragmentSportsTabItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRunStart;

  @NonNull
  public final ItemSportsOverviewBinding tabSportOverview;

  private FragmentSportsTabItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRunStart,
      @NonNull ItemSportsOverviewBinding tabSportOverview) {
    this.rootView = rootView;
    this.clRunStart = clRunStart;
    this.tabSportOverview = tabSportOverview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportsTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportsTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment goes through addView, so the inflater returns the layout root for bind rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_sports_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportsTabItemBinding bind(@NonNull View rootView) {
    int id;
    // A missing cl_run_start stops the walk before tab_sport_overview is looked up, so only the
    // first absent id is ever reported.
    missingId: {
      id = R.id.cl_run_start;
      ConstraintLayout clRunStart = ViewBindings.findChildViewById(rootView, id);
      if (clRunStart == null) {
        break missingId;
      }

      id = R.id.tab_sport_overview;
      View tabSportOverview = ViewBindings.findChildViewById(rootView, id);
      if (tabSportOverview == null) {
        break missingId;
      }
      // The include is found as a plain View and is wrapped only after its null check has passed.
      ItemSportsOverviewBinding binding_tabSportOverview = ItemSportsOverviewBinding.bind(tabSportOverview);

      // The root view must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentSportsTabItemBinding((ConstraintLayout) rootView, clRunStart,
          binding_tabSportOverview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
