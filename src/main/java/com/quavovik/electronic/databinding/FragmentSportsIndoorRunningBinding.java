/*
 * Binds the fragment_sports_indoor_running layout, exposing an image view, a ConstraintLayout with
 * id cl_run_start, and the included overview layout wrapped as an ItemSportsOverviewBinding.
 * inflate inflates the layout and hands the root to bind. bind looks the three children up in
 * order and throws a NullPointerException naming the first one that is missing.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavovik.electronic.R;

public final class FragmentSportsIndoorRunningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final ConstraintLayout clRunStart;

  /**
   * Wraps the included overview layout, so its inner views are reached through this binding rather
   * than looked up again.
   */
  @NonNull
  public final ItemSportsOverviewBinding indoorSportOverview;

  private FragmentSportsIndoorRunningBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull ConstraintLayout clRunStart,
      @NonNull ItemSportsOverviewBinding indoorSportOverview) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.clRunStart = clRunStart;
    this.indoorSportOverview = indoorSportOverview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportsIndoorRunningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportsIndoorRunningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params. Attaching is left to the addView below, so the
    // inflater returns the root, not the parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.fragment_sports_indoor_running, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportsIndoorRunningBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.cl_run_start;
      ConstraintLayout clRunStart = ViewBindings.findChildViewById(rootView, id);
      if (clRunStart == null) {
        break missingId;
      }

      id = R.id.indoor_sport_overview;
      // Found as a plain View because it is an include. ItemSportsOverviewBinding.bind turns it
      // into the typed nested binding only after the null check has passed.
      View indoorSportOverview = ViewBindings.findChildViewById(rootView, id);
      if (indoorSportOverview == null) {
        break missingId;
      }
      ItemSportsOverviewBinding binding_indoorSportOverview = ItemSportsOverviewBinding.bind(indoorSportOverview);

      // Requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentSportsIndoorRunningBinding((ConstraintLayout) rootView, appCompatImageView,
          clRunStart, binding_indoorSportOverview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
