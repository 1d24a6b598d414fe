/*
 * Binds the fragment_sports layout, giving typed access to a frame container, a DslTabLayout and a
 * ViewPager2. inflate builds the layout and passes its root to bind. bind checks the three views
 * in order and throws with the name of the first missing id, so a returned instance has all three
 * set.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.quavovik.electronic.R;

public final class FragmentSportsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flSportContainer;

  @NonNull
  public final DslTabLayout tlSport;

  @NonNull
  public final ViewPager2 vp2Sports;

  private FragmentSportsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flSportContainer, @NonNull DslTabLayout tlSport,
      @NonNull ViewPager2 vp2Sports) {
    this.rootView = rootView;
    this.flSportContainer = flSportContainer;
    this.tlSport = tlSport;
    this.vp2Sports = vp2Sports;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below instead of by the inflater, because an attaching
    // inflate returns the parent rather than the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_sports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it holds the id of the absent view. For
    // example, with fl_sport_container present and tl_sport missing, the message names tl_sport
    // and vp2_sports is never looked up.
    missingId: {
      id = R.id.fl_sport_container;
      FrameLayout flSportContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSportContainer == null) {
        break missingId;
      }

      id = R.id.tl_sport;
      DslTabLayout tlSport = ViewBindings.findChildViewById(rootView, id);
      if (tlSport == null) {
        break missingId;
      }

      id = R.id.vp2_sports;
      ViewPager2 vp2Sports = ViewBindings.findChildViewById(rootView, id);
      if (vp2Sports == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout means this binding fits only trees whose root is that
      // type; any other root type throws ClassCastException.
      return new FragmentSportsBinding((ConstraintLayout) rootView, flSportContainer, tlSport,
          vp2Sports);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
