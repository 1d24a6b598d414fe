/*
 * Binds the fragment_weight_data layout, whose root is a ScrollView, to typed fields for a
 * FrameLayout, a CalendarSelectorLayout and a RecyclerView. inflate creates the view tree and
 * passes its root to bind. bind finds the three children by id in that order and builds the
 * instance. A missing child ends in a NullPointerException that names its id.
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

public final class FragmentWeightDataBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout flCharts;

  @NonNull
  public final CalendarSelectorLayout rlSelectedTimeline;

  @NonNull
  public final RecyclerView rvDataAnalysis;

  private FragmentWeightDataBinding(@NonNull ScrollView rootView, @NonNull FrameLayout flCharts,
      @NonNull CalendarSelectorLayout rlSelectedTimeline,
      @NonNull RecyclerView rvDataAnalysis) {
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
  public static FragmentWeightDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeightDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the optional addView below does that, and bind works on the
    // layout root either way.
    View root = inflater.inflate(R.layout.fragment_weight_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeightDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_charts;
      FrameLayout flCharts = ViewBindings.findChildViewById(rootView, id);
      if (flCharts == null) {
        break missingId;
      }

      id = R.id.rl_selected_timeline;
      // The generic result of findChildViewById is cast to CalendarSelectorLayout on assignment,
      // so a different view class under this id throws ClassCastException rather than breaking
      // out.
      CalendarSelectorLayout rlSelectedTimeline = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectedTimeline == null) {
        break missingId;
      }

      id = R.id.rv_data_analysis;
      RecyclerView rvDataAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (rvDataAnalysis == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a ScrollView; getRoot later returns this same
      // view.
      return new FragmentWeightDataBinding((ScrollView) rootView, flCharts, rlSelectedTimeline,
          rvDataAnalysis);
    }
    // Reached only through a break, so id holds the lookup that returned null, for example
    // R.id.rv_data_analysis if only the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
