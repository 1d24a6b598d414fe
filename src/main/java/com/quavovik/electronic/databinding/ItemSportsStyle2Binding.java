/*
 * Binds the item_sports_style2 layout, a ConstraintLayout root with two included rows and two text
 * views. bind wraps the first row in a LayoutSportsRealDataThreeBinding and the second in a
 * LayoutSportsRealDataTwoBinding. Each is built from the view found under its row id. Either
 * inflate overload ends in bind, and any absent id raises a NullPointerException naming it.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontTextView;

public final class ItemSportsStyle2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutSportsRealDataThreeBinding layoutSportsDataRow01;

  /**
   * Typed as LayoutSportsRealDataTwoBinding while the first row uses
   * LayoutSportsRealDataThreeBinding. The view under layout_sports_data_row02 must therefore suit
   * the Two binding's bind.
   */
  @NonNull
  public final LayoutSportsRealDataTwoBinding layoutSportsDataRow02;

  @NonNull
  public final FontTextView tvRunDistance;

  @NonNull
  public final AppCompatTextView tvRunDistanceTips;

  private ItemSportsStyle2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutSportsRealDataThreeBinding layoutSportsDataRow01,
      @NonNull LayoutSportsRealDataTwoBinding layoutSportsDataRow02,
      @NonNull FontTextView tvRunDistance, @NonNull AppCompatTextView tvRunDistanceTips) {
    this.rootView = rootView;
    this.layoutSportsDataRow01 = layoutSportsDataRow01;
    this.layoutSportsDataRow02 = layoutSportsDataRow02;
    this.tvRunDistance = tvRunDistance;
    this.tvRunDistanceTips = tvRunDistanceTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportsStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportsStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Left unattached so bind gets the new root, not parent. The addView below attaches it when
    // asked and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_sports_style2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportsStyle2Binding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.layout_sports_data_row01;
      View layoutSportsDataRow01 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSportsDataRow01 == null) {
        break missingId;
      }
      LayoutSportsRealDataThreeBinding binding_layoutSportsDataRow01 = LayoutSportsRealDataThreeBinding.bind(layoutSportsDataRow01);

      id = R.id.layout_sports_data_row02;
      View layoutSportsDataRow02 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSportsDataRow02 == null) {
        break missingId;
      }
      // Built immediately after its row view is found and before tv_run_distance is searched, so
      // whatever the nested bind does happens ahead of the remaining checks.
      LayoutSportsRealDataTwoBinding binding_layoutSportsDataRow02 = LayoutSportsRealDataTwoBinding.bind(layoutSportsDataRow02);

      id = R.id.tv_run_distance;
      FontTextView tvRunDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvRunDistance == null) {
        break missingId;
      }

      id = R.id.tv_run_distance_tips;
      AppCompatTextView tvRunDistanceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRunDistanceTips == null) {
        break missingId;
      }

      return new ItemSportsStyle2Binding((ConstraintLayout) rootView, binding_layoutSportsDataRow01,
          binding_layoutSportsDataRow02, tvRunDistance, tvRunDistanceTips);
    }
    // Reached only by a break, so id names the first absent view. For example, with the second row
    // and tv_run_distance both absent, the name is layout_sports_data_row02.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
