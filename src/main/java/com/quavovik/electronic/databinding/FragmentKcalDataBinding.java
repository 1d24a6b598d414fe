/*
 * Binds the views of the fragment_kcal_data layout: a ScrollView root holding a FrameLayout for
 * charts, a CalendarSelectorLayout and a RecyclerView. Both inflate overloads end in bind. bind
 * looks up the three child views by id and fails with a NullPointerException naming the first id
 * it cannot find.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.CalendarSelectorLayout;

public final class FragmentKcalDataBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout flCharts;

  @NonNull
  public final CalendarSelectorLayout rlSelectedTimeline;

  @NonNull
  public final RecyclerView rvDataAnalysis;

  /**
   * Private, so instances come only from bind, after every view has passed its null check.
   */
  private FragmentKcalDataBinding(@NonNull ScrollView rootView, @NonNull FrameLayout flCharts,
      @NonNull CalendarSelectorLayout rlSelectedTimeline, @NonNull RecyclerView rvDataAnalysis) {
    this.rootView = rootView;
    this.flCharts = flCharts;
    this.rlSelectedTimeline = rlSelectedTimeline;
    this.rvDataAnalysis = rvDataAnalysis;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKcalDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKcalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater size the root from the parent's
    // layout parameters without adding it. The addView below does the attaching, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_kcal_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKcalDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.fl_charts;
      FrameLayout flCharts = ViewBindings.findChildViewById(rootView, id);
      if (flCharts == null) {
        break missingId;
      }

      id = R.id.rl_selected_timeline;
      CalendarSelectorLayout rlSelectedTimeline = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectedTimeline == null) {
        break missingId;
      }

      id = R.id.rv_data_analysis;
      RecyclerView rvDataAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (rvDataAnalysis == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ScrollView; any other root type fails here with a
      // ClassCastException.
      return new FragmentKcalDataBinding((ScrollView) rootView, flCharts, rlSelectedTimeline,
          rvDataAnalysis);
    }
    // Turns the id left in id into its package:id/entry resource name. For example, if
    // rv_data_analysis is absent, the message ends with that entry's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
