/*
 * Binds the item_steps_week_analysis layout, whose ConstraintLayout root holds a FrameLayout, a
 * title text view and a plain View. inflate builds the tree and passes it to bind. bind checks the
 * three children in order and throws on the first one absent, so a returned binding always has
 * every field set.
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

import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontTextView;

public final class ItemStepsWeekAnalysisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root; bind fills it by casting rootView rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout clBox;

  @NonNull
  public final FrameLayout flWeekCharts;

  @NonNull
  public final FontTextView tvWeekTitle;

  @NonNull
  public final View vBottom;

  private ItemStepsWeekAnalysisBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBox, @NonNull FrameLayout flWeekCharts,
      @NonNull FontTextView tvWeekTitle, @NonNull View vBottom) {
    this.rootView = rootView;
    this.clBox = clBox;
    this.flWeekCharts = flWeekCharts;
    this.tvWeekTitle = tvWeekTitle;
    this.vBottom = vBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStepsWeekAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStepsWeekAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_steps_week_analysis, parent, false);
    // With attachToParent true, parent must be non-null, as addView is called on it before bind
    // checks the children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStepsWeekAnalysisBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout fails here with ClassCastException, before any child
      // is checked.
      ConstraintLayout clBox = (ConstraintLayout) rootView;

      id = R.id.fl_week_charts;
      FrameLayout flWeekCharts = ViewBindings.findChildViewById(rootView, id);
      if (flWeekCharts == null) {
        break missingId;
      }

      id = R.id.tv_week_title;
      FontTextView tvWeekTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekTitle == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      // Typed only as View, so any view with this ID satisfies the lookup. The FrameLayout and
      // FontTextView lookups above, by contrast, throw ClassCastException if the found view has
      // another type.
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      return new ItemStepsWeekAnalysisBinding((ConstraintLayout) rootView, clBox, flWeekCharts,
          tvWeekTitle, vBottom);
    }
    // id still holds the last ID tried, which is the missing one; for example, if fl_week_charts
    // is absent, the message names it and the later two are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
