/*
 * Wraps the item_period_tips layout, whose root is a LinearLayout holding a single FontTextView.
 * inflate builds the tree and defers to bind, which looks up that one child by ID and throws
 * naming it if it is missing.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontTextView;

public final class ItemPeriodTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView tvItemTips;

  private ItemPeriodTipsBinding(@NonNull LinearLayout rootView, @NonNull FontTextView tvItemTips) {
    this.rootView = rootView;
    this.tvItemTips = tvItemTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPeriodTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPeriodTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout params from parent; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_period_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPeriodTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_item_tips;
      FontTextView tvItemTips = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTips == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, not ConstraintLayout as in the neighbouring bindings, so
      // binding a tree with a different root class throws ClassCastException.
      return new ItemPeriodTipsBinding((LinearLayout) rootView, tvItemTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
