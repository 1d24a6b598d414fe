/*
 * Gives typed access to the item_sleep_day_marker_view layout, a RelativeLayout root with two
 * TextViews. inflate creates the tree and passes it to bind, which finds both children by id and
 * fails with the first missing one's resource name.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavovik.electronic.R;

public final class ItemSleepDayMarkerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvSleepMarkerViewMin;

  @NonNull
  public final TextView tvSleepMarkerViewTime;

  private ItemSleepDayMarkerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvSleepMarkerViewMin, @NonNull TextView tvSleepMarkerViewTime) {
    this.rootView = rootView;
    this.tvSleepMarkerViewMin = tvSleepMarkerViewMin;
    this.tvSleepMarkerViewTime = tvSleepMarkerViewTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepDayMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepDayMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here, and attaching happens once below when
    // requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_sleep_day_marker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSleepDayMarkerViewBinding bind(@NonNull View rootView) {
    // Keeps the last id tried, so the error path can name the child whose lookup returned null.
    int id;
    missingId: {
      // This child is checked before the time view, so if both are absent the error names
      // tv_sleep_marker_view_min.
      id = R.id.tv_sleep_marker_view_min;
      TextView tvSleepMarkerViewMin = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepMarkerViewMin == null) {
        break missingId;
      }

      id = R.id.tv_sleep_marker_view_time;
      TextView tvSleepMarkerViewTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepMarkerViewTime == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException here, after
      // both children were found.
      return new ItemSleepDayMarkerViewBinding((RelativeLayout) rootView, tvSleepMarkerViewMin,
          tvSleepMarkerViewTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
