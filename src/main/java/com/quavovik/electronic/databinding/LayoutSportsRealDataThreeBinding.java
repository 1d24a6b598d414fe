/*
 * Turns the three-slot real-data layout into typed references. The inflate methods build the view
 * tree from the layout resource, and bind looks up three child containers by ID and wraps each one
 * in its own ItemSportsRealDataBinding. The lookups run in a fixed order: 01, then 02, then 03.
 * The first one that is absent ends the method with a NullPointerException naming that ID. Once
 * bind succeeds, the fields never change, so callers read the nested bindings straight from the
 * returned object.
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

public final class LayoutSportsRealDataThreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All three slot fields use the same binding type, so each slot exposes the same set of views,
   * one set per ID.
   */
  @NonNull
  public final ItemSportsRealDataBinding layoutSportsRealData01;

  @NonNull
  public final ItemSportsRealDataBinding layoutSportsRealData02;

  @NonNull
  public final ItemSportsRealDataBinding layoutSportsRealData03;

  private LayoutSportsRealDataThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemSportsRealDataBinding layoutSportsRealData01,
      @NonNull ItemSportsRealDataBinding layoutSportsRealData02,
      @NonNull ItemSportsRealDataBinding layoutSportsRealData03) {
    this.rootView = rootView;
    this.layoutSportsRealData01 = layoutSportsRealData01;
    this.layoutSportsRealData02 = layoutSportsRealData02;
    this.layoutSportsRealData03 = layoutSportsRealData03;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSportsRealDataThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSportsRealDataThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand so that root is always the inflated layout, never the parent. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_sports_real_data_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSportsRealDataThreeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      View layoutSportsRealData01;
      // id is set before each lookup, so when the chain stops it names the child that was not
      // found.
      id = R.id.layout_sports_real_data_01;
      layoutSportsRealData01 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSportsRealData01 != null) {
        ItemSportsRealDataBinding binding_layoutSportsRealData01 = ItemSportsRealDataBinding.bind(layoutSportsRealData01);
        View layoutSportsRealData02;
        id = R.id.layout_sports_real_data_02;
        layoutSportsRealData02 = ViewBindings.findChildViewById(rootView, id);
        if (layoutSportsRealData02 != null) {
          ItemSportsRealDataBinding binding_layoutSportsRealData02 = ItemSportsRealDataBinding.bind(layoutSportsRealData02);
          View layoutSportsRealData03;
          id = R.id.layout_sports_real_data_03;
          layoutSportsRealData03 = ViewBindings.findChildViewById(rootView, id);
          if (layoutSportsRealData03 != null) {
            ItemSportsRealDataBinding binding_layoutSportsRealData03 = ItemSportsRealDataBinding.bind(layoutSportsRealData03);
            // The cast throws ClassCastException if the given root is not a ConstraintLayout.
            return new LayoutSportsRealDataThreeBinding((ConstraintLayout) rootView, binding_layoutSportsRealData01, binding_layoutSportsRealData02, binding_layoutSportsRealData03);
          }
        } else {
          break missingId;
        }
      } else {
        break missingId;
      }
    }
    // This line is reached by a break, or by falling out of the block when the third lookup
    // returns null. In both cases id holds the last ID tried; for example, it is
    // layout_sports_real_data_03 when only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
