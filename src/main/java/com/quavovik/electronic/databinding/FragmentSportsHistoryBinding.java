/*
 * Binds the fragment_sports_history layout: a navigation bar, a sport header and a RecyclerView of
 * records. The first two are included layouts, which bind wraps in NavBarLayoutBinding and
 * ItemSportsHeaderBinding, so their inner views are reachable through these fields. inflate builds
 * the layout and calls bind. bind checks layout_navbar, layout_sport_header and rv_sport_record in
 * that order and throws for the first one that is absent.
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

import com.quavovik.electronic.R;

public final class FragmentSportsHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NavBarLayoutBinding layoutNavbar;

  /**
   * Nested binding for the included header layout, built by ItemSportsHeaderBinding.bind on the
   * view found under layout_sport_header.
   */
  @NonNull
  public final ItemSportsHeaderBinding layoutSportHeader;

  @NonNull
  public final RecyclerView rvSportRecord;

  private FragmentSportsHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavBarLayoutBinding layoutNavbar,
      @NonNull ItemSportsHeaderBinding layoutSportHeader,
      @NonNull RecyclerView rvSportRecord) {
    this.rootView = rootView;
    this.layoutNavbar = layoutNavbar;
    this.layoutSportHeader = layoutSportHeader;
    this.rvSportRecord = rvSportRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sports_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportsHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Both included layouts use nested ifs instead of breaks. A miss in either falls past the
    // closing braces to the throw, with id still set to that include's id.
    missingId: {
      id = R.id.layout_navbar;
      View layoutNavbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutNavbar != null) {
        NavBarLayoutBinding binding_layoutNavbar = NavBarLayoutBinding.bind(layoutNavbar);
        id = R.id.layout_sport_header;
        View layoutSportHeader = ViewBindings.findChildViewById(rootView, id);
        if (layoutSportHeader != null) {
          // The header binding is built before rv_sport_record is checked, so it is created even
          // when bind goes on to throw.
          ItemSportsHeaderBinding binding_layoutSportHeader = ItemSportsHeaderBinding.bind(layoutSportHeader);
          id = R.id.rv_sport_record;
          RecyclerView rvSportRecord = ViewBindings.findChildViewById(rootView, id);
          if (rvSportRecord == null) {
            break missingId;
          }

          // The cast requires the layout root to be a ConstraintLayout, or a ClassCastException is
          // thrown here.
          return new FragmentSportsHistoryBinding((ConstraintLayout) rootView,
              binding_layoutNavbar, binding_layoutSportHeader, rvSportRecord);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
