/*
 * Binds the item_sports_overview layout, a ConstraintLayout root with two font text views. The
 * inflate overloads create the view and pass its root to bind. bind finds ftv_run_distance and
 * then tv_summary_title, and returns an instance only when both exist.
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

public final class ItemSportsOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView ftvRunDistance;

  @NonNull
  public final FontTextView tvSummaryTitle;

  /**
   * Reached only from bind, so the root and both public fields are non-null once an instance
   * exists.
   */
  private ItemSportsOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView ftvRunDistance, @NonNull FontTextView tvSummaryTitle) {
    this.rootView = rootView;
    this.ftvRunDistance = ftvRunDistance;
    this.tvSummaryTitle = tvSummaryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportsOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportsOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, so the returned root stays the view to
    // bind. Adding the view to parent happens below, and only when attachToParent is set.
    View root = inflater.inflate(R.layout.item_sports_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportsOverviewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ftv_run_distance;
      FontTextView ftvRunDistance = ViewBindings.findChildViewById(rootView, id);
      if (ftvRunDistance == null) {
        break missingId;
      }

      id = R.id.tv_summary_title;
      FontTextView tvSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryTitle == null) {
        break missingId;
      }

      return new ItemSportsOverviewBinding((ConstraintLayout) rootView, ftvRunDistance,
          tvSummaryTitle);
    }
    // getResourceName turns the integer id into its package:type/entry form, so the message shows
    // the resource name rather than a bare number. If the resources do not know the id, this call
    // throws its own exception instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
