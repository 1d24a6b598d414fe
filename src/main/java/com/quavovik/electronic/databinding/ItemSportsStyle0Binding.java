/*
 * Binds the item_sports_style0 layout, a ConstraintLayout root holding two included rows and two
 * text views. bind finds each row's view by id and wraps it in its own
 * LayoutSportsRealDataThreeBinding. Callers therefore reach the row children through those nested
 * bindings, not through this class. The inflate overloads create the layout and end in bind, and
 * an absent id ends in a NullPointerException naming it.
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

public final class ItemSportsStyle0Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutSportsRealDataThreeBinding layoutSportsDataRow01;

  @NonNull
  public final LayoutSportsRealDataThreeBinding layoutSportsDataRow02;

  @NonNull
  public final FontTextView tvRunDistance;

  @NonNull
  public final AppCompatTextView tvRunDistanceTips;

  private ItemSportsStyle0Binding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutSportsRealDataThreeBinding layoutSportsDataRow01,
      @NonNull LayoutSportsRealDataThreeBinding layoutSportsDataRow02,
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
  public static ItemSportsStyle0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportsStyle0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so bind receives this layout's root. The addView below attaches it when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sports_style0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportsStyle0Binding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.layout_sports_data_row01;
      View layoutSportsDataRow01 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSportsDataRow01 == null) {
        break missingId;
      }
      // The nested bind runs on the found row view before the next id is searched, so anything it
      // raises comes ahead of the checks on the second row and the text views.
      LayoutSportsRealDataThreeBinding binding_layoutSportsDataRow01 = LayoutSportsRealDataThreeBinding.bind(layoutSportsDataRow01);

      id = R.id.layout_sports_data_row02;
      View layoutSportsDataRow02 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSportsDataRow02 == null) {
        break missingId;
      }
      LayoutSportsRealDataThreeBinding binding_layoutSportsDataRow02 = LayoutSportsRealDataThreeBinding.bind(layoutSportsDataRow02);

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

      // Stores the nested bindings, not the row views found above.
      return new ItemSportsStyle0Binding((ConstraintLayout) rootView, binding_layoutSportsDataRow01,
          binding_layoutSportsDataRow02, tvRunDistance, tvRunDistanceTips);
    }
    // Reached only through a break, so id is the first missing one in search order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
