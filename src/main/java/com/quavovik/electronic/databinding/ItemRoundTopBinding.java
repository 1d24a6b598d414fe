/*
 * Gives typed access to the item_round_top layout, whose root is a ConstraintLayout with no child
 * lookups. Both inflate overloads end in bind, which only casts the root, so getRoot and the clTop
 * field return the same view object.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavovik.electronic.R;

import java.util.Objects;

public final class ItemRoundTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  private ItemRoundTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop) {
    this.rootView = rootView;
    this.clTop = clTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoundTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoundTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can size the root from the parent's
    // layout params. The root is added at most once, by the branch below. A null parent must
    // therefore come with attachToParent false.
    View root = inflater.inflate(R.layout.item_round_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoundTopBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // clTop is the root itself, so there is no id lookup; a root that is not a ConstraintLayout
    // fails here with ClassCastException.
    ConstraintLayout clTop = (ConstraintLayout) rootView;
    return new ItemRoundTopBinding((ConstraintLayout) rootView, clTop);
  }
}
