/*
 * Wraps layout_sports_real_data_one, whose ConstraintLayout root contains one nested view with id
 * layout_sports_real_data_01. bind finds that view, builds an ItemSportsRealDataBinding on it and
 * stores the result, so callers reach the item's children through layoutSportsRealData01. If the
 * view is missing, bind throws a NullPointerException naming the id.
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

public final class LayoutSportsRealDataOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemSportsRealDataBinding layoutSportsRealData01;

  private LayoutSportsRealDataOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemSportsRealDataBinding layoutSportsRealData01) {
    this.rootView = rootView;
    this.layoutSportsRealData01 = layoutSportsRealData01;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSportsRealDataOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSportsRealDataOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_sports_real_data_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSportsRealDataOneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_sports_real_data_01;
      View layoutSportsRealData01 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSportsRealData01 == null) {
        break missingId;
      }
      ItemSportsRealDataBinding binding_layoutSportsRealData01 = ItemSportsRealDataBinding.bind(layoutSportsRealData01);

      // The cast assumes the root view passed to bind is a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new LayoutSportsRealDataOneBinding((ConstraintLayout) rootView,
          binding_layoutSportsRealData01);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
