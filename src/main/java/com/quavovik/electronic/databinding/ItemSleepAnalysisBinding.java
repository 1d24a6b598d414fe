/*
 * Wraps the item_sleep_analysis card, a ConstraintLayout root holding a PieChart and title and
 * tips text views, in typed fields. inflate produces the tree from the layout and defers to bind,
 * which fills the fields. The card field is the root itself, and the other three views are looked
 * up by id, with the first absent one reported through a NullPointerException carrying its
 * resource name.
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

import com.github.mikephil.charting.charts.PieChart;
import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontTextView;

public final class ItemSleepAnalysisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final PieChart sleepCharts;

  @NonNull
  public final FontTextView tvSleepAnalysisTips;

  @NonNull
  public final FontTextView tvSleepAnalysisTitle;

  private ItemSleepAnalysisBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCard, @NonNull PieChart sleepCharts,
      @NonNull FontTextView tvSleepAnalysisTips, @NonNull FontTextView tvSleepAnalysisTitle) {
    this.rootView = rootView;
    this.clCard = clCard;
    this.sleepCharts = sleepCharts;
    this.tvSleepAnalysisTips = tvSleepAnalysisTips;
    this.tvSleepAnalysisTitle = tvSleepAnalysisTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; the explicit addView is the sole attach step,
    // and it runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sleep_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSleepAnalysisBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clCard is the root, cast before any lookup, so a root of the wrong type throws
      // ClassCastException before any missing-id check runs.
      ConstraintLayout clCard = (ConstraintLayout) rootView;

      id = R.id.sleep_charts;
      // The chart is a library PieChart found like any other child; if the layout declares a
      // different view class under this id, the assignment throws ClassCastException.
      PieChart sleepCharts = ViewBindings.findChildViewById(rootView, id);
      if (sleepCharts == null) {
        break missingId;
      }

      id = R.id.tv_sleep_analysis_tips;
      FontTextView tvSleepAnalysisTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepAnalysisTips == null) {
        break missingId;
      }

      id = R.id.tv_sleep_analysis_title;
      FontTextView tvSleepAnalysisTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepAnalysisTitle == null) {
        break missingId;
      }

      // rootView and clCard are passed as the same object, so getRoot and clCard refer to one
      // view.
      return new ItemSleepAnalysisBinding((ConstraintLayout) rootView, clCard, sleepCharts,
          tvSleepAnalysisTips, tvSleepAnalysisTitle);
    }
    // Reached only by break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
