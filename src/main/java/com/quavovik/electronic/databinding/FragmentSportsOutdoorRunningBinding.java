/*
 * Binds the fragment_sports_outdoor_running layout, exposing cl_run_start, the included overview
 * as an ItemSportsOverviewBinding, and a GpsSignalView. inflate builds the layout and hands its
 * root to bind. bind checks cl_run_start, indoor_sport_overview and view_gps in that order and
 * throws a NullPointerException naming the first one that is absent.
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
import com.quavovik.electronic.widget.GpsSignalView;

public final class FragmentSportsOutdoorRunningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRunStart;

  /**
   * Wraps the view found under the id indoor_sport_overview, the same id the indoor running
   * binding uses for its overview include.
   */
  @NonNull
  public final ItemSportsOverviewBinding indoorSportOverview;

  @NonNull
  public final GpsSignalView viewGps;

  private FragmentSportsOutdoorRunningBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRunStart,
      @NonNull ItemSportsOverviewBinding indoorSportOverview, @NonNull GpsSignalView viewGps) {
    this.rootView = rootView;
    this.clRunStart = clRunStart;
    this.indoorSportOverview = indoorSportOverview;
    this.viewGps = viewGps;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportsOutdoorRunningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportsOutdoorRunningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sports_outdoor_running, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportsOutdoorRunningBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the message after a break names the missing view. If
    // view_gps is absent, the overview binding has already been created by the time bind throws.
    missingId: {
      id = R.id.cl_run_start;
      ConstraintLayout clRunStart = ViewBindings.findChildViewById(rootView, id);
      if (clRunStart == null) {
        break missingId;
      }

      id = R.id.indoor_sport_overview;
      View indoorSportOverview = ViewBindings.findChildViewById(rootView, id);
      if (indoorSportOverview == null) {
        break missingId;
      }
      ItemSportsOverviewBinding binding_indoorSportOverview = ItemSportsOverviewBinding.bind(indoorSportOverview);

      id = R.id.view_gps;
      GpsSignalView viewGps = ViewBindings.findChildViewById(rootView, id);
      if (viewGps == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; a root of any other type throws
      // ClassCastException.
      return new FragmentSportsOutdoorRunningBinding((ConstraintLayout) rootView, clRunStart,
          binding_indoorSportOverview, viewGps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
