/*
 * Gives typed access to the single index text view of the item_contact_chose_index layout, whose
 * root is a ConstraintLayout. Both inflate methods end in bind, which is also the entry point for
 * a view inflated elsewhere, and bind is the only place the private constructor is called.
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
import com.quavovik.electronic.widget.FontTextView;

public final class ItemContactChoseIndexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView tvContactChoseIndex;

  private ItemContactChoseIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView tvContactChoseIndex) {
    this.rootView = rootView;
    this.tvContactChoseIndex = tvContactChoseIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactChoseIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so layout_
    // attributes on the XML root are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactChoseIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_contact_chose_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactChoseIndexBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_contact_chose_index;
      FontTextView tvContactChoseIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvContactChoseIndex == null) {
        break missingId;
      }

      return new ItemContactChoseIndexBinding((ConstraintLayout) rootView, tvContactChoseIndex);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message; on the
    // success path, the cast above throws ClassCastException if the root is not a
    // ConstraintLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
