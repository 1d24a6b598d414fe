/*
 * Binds the fragment_sports_monitor layout: a SportControlView, a lock button, two image views,
 * the navigation bar include, a slider container with its SlideView, and a RecyclerView of data.
 * inflate builds the layout and passes the root to bind. bind walks the eight children in the
 * order the fields are declared and wraps layout_navbar in NavBarLayoutBinding. It throws a
 * NullPointerException naming the first id it cannot find, so a returned instance has every field
 * non-null.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.SlideView;
import com.quavovik.electronic.widget.SportControlView;

public final class FragmentSportsMonitorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SportControlView clSportControl;

  @NonNull
  public final ImageButton ibLock;

  @NonNull
  public final ImageView ivRunGps;

  @NonNull
  public final ImageView ivRunMap;

  /**
   * Nested binding for the included navigation bar, so the navbar's inner views are reached
   * through it.
   */
  @NonNull
  public final NavBarLayoutBinding layoutNavbar;

  @NonNull
  public final RelativeLayout layoutSlider;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final SlideView svSlider;

  private FragmentSportsMonitorBinding(@NonNull ConstraintLayout rootView,
      @NonNull SportControlView clSportControl, @NonNull ImageButton ibLock,
      @NonNull ImageView ivRunGps, @NonNull ImageView ivRunMap,
      @NonNull NavBarLayoutBinding layoutNavbar, @NonNull RelativeLayout layoutSlider,
      @NonNull RecyclerView rvData, @NonNull SlideView svSlider) {
    this.rootView = rootView;
    this.clSportControl = clSportControl;
    this.ibLock = ibLock;
    this.ivRunGps = ivRunGps;
    this.ivRunMap = ivRunMap;
    this.layoutNavbar = layoutNavbar;
    this.layoutSlider = layoutSlider;
    this.rvData = rvData;
    this.svSlider = svSlider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportsMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportsMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sports_monitor, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportsMonitorBinding bind(@NonNull View rootView) {
    int id;
    // The first four lookups leave through breaks. From layout_navbar on, the remaining checks sit
    // inside the navbar's if, so a missing navbar exits by falling through instead. Either way, id
    // names the view that was not found. For example, with ib_lock absent the walk stops there and
    // the later six ids are never looked up.
    missingId: {
      id = R.id.cl_sport_control;
      SportControlView clSportControl = ViewBindings.findChildViewById(rootView, id);
      if (clSportControl == null) {
        break missingId;
      }

      id = R.id.ib_lock;
      ImageButton ibLock = ViewBindings.findChildViewById(rootView, id);
      if (ibLock == null) {
        break missingId;
      }

      id = R.id.iv_run_gps;
      ImageView ivRunGps = ViewBindings.findChildViewById(rootView, id);
      if (ivRunGps == null) {
        break missingId;
      }

      id = R.id.iv_run_map;
      ImageView ivRunMap = ViewBindings.findChildViewById(rootView, id);
      if (ivRunMap == null) {
        break missingId;
      }

      id = R.id.layout_navbar;
      View layoutNavbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutNavbar != null) {
        // The nested navbar binding is built as soon as the include is found, before the slider
        // container, the list and the slider are checked.
        NavBarLayoutBinding binding_layoutNavbar = NavBarLayoutBinding.bind(layoutNavbar);
        id = R.id.layout_slider;
        RelativeLayout layoutSlider = ViewBindings.findChildViewById(rootView, id);
        if (layoutSlider == null) {
          break missingId;
        }

        id = R.id.rv_data;
        RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
        if (rvData == null) {
          break missingId;
        }

        id = R.id.sv_slider;
        SlideView svSlider = ViewBindings.findChildViewById(rootView, id);
        if (svSlider == null) {
          break missingId;
        }

        // The root must be a ConstraintLayout for this cast to succeed; otherwise a
        // ClassCastException is thrown.
        return new FragmentSportsMonitorBinding((ConstraintLayout) rootView, clSportControl, ibLock,
            ivRunGps, ivRunMap, binding_layoutNavbar, layoutSlider, rvData, svSlider);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
