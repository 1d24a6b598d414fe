/*
 * Turns the two-slot real-data layout into typed references: the root ConstraintLayout plus two
 * ItemSportsRealDataBinding objects. inflate builds the views from the layout resource and hands
 * the root to bind. bind finds slot 01 and then slot 02 by ID, and it fails with a
 * NullPointerException naming whichever ID is absent first.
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

public final class LayoutSportsRealDataTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemSportsRealDataBinding layoutSportsRealData01;

  @NonNull
  public final ItemSportsRealDataBinding layoutSportsRealData02;

  private LayoutSportsRealDataTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemSportsRealDataBinding layoutSportsRealData01,
      @NonNull ItemSportsRealDataBinding layoutSportsRealData02) {
    this.rootView = rootView;
    this.layoutSportsRealData01 = layoutSportsRealData01;
    this.layoutSportsRealData02 = layoutSportsRealData02;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSportsRealDataTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSportsRealDataTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding the view by hand keeps the returned
    // binding rooted at the inflated layout rather than at the parent. A true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_sports_real_data_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSportsRealDataTwoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      View layoutSportsRealData01;
      id = R.id.layout_sports_real_data_01;
      layoutSportsRealData01 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSportsRealData01 != null) {
        // Each found child is wrapped right away, so a failure inside the nested bind surfaces
        // before slot 02 is searched.
        ItemSportsRealDataBinding binding_layoutSportsRealData01 = ItemSportsRealDataBinding.bind(layoutSportsRealData01);
        View layoutSportsRealData02;
        id = R.id.layout_sports_real_data_02;
        layoutSportsRealData02 = ViewBindings.findChildViewById(rootView, id);
        if (layoutSportsRealData02 != null) {
          ItemSportsRealDataBinding binding_layoutSportsRealData02 = ItemSportsRealDataBinding.bind(layoutSportsRealData02);
          // If slot 02 is null, there is no else branch. Control drops out of the labeled block to
          // the throw, with id still set to layout_sports_real_data_02.
          return new LayoutSportsRealDataTwoBinding((ConstraintLayout) rootView,
              binding_layoutSportsRealData01, binding_layoutSportsRealData02);
        }
      } else {
        break missingId;
      }
    }
    // The message uses the resource name of id rather than the raw integer, so the error names the
    // exact child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
