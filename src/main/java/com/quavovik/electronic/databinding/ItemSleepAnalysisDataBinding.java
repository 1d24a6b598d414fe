/*
 * Binds the item_sleep_analysis_data layout, a ConstraintLayout holding four text views for a
 * title, a result, and a reference title and value. Callers obtain an instance through either
 * inflate overload, which builds the tree and then calls bind, or through bind on a tree they
 * already have. bind resolves the four text views in a fixed order and throws a
 * NullPointerException naming the first missing id, so every field of a returned object is set.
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

public final class ItemSleepAnalysisDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView tvSleepAnalysisReference;

  @NonNull
  public final FontTextView tvSleepAnalysisReferenceTitle;

  @NonNull
  public final FontTextView tvSleepAnalysisResult;

  @NonNull
  public final FontTextView tvSleepAnalysisTitle;

  private ItemSleepAnalysisDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView tvSleepAnalysisReference,
      @NonNull FontTextView tvSleepAnalysisReferenceTitle,
      @NonNull FontTextView tvSleepAnalysisResult, @NonNull FontTextView tvSleepAnalysisTitle) {
    this.rootView = rootView;
    this.tvSleepAnalysisReference = tvSleepAnalysisReference;
    this.tvSleepAnalysisReferenceTitle = tvSleepAnalysisReferenceTitle;
    this.tvSleepAnalysisResult = tvSleepAnalysisResult;
    this.tvSleepAnalysisTitle = tvSleepAnalysisTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepAnalysisDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepAnalysisDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params to the new root without attaching; the addView below
    // attaches it once, and a null parent is only valid with attachToParent false.
    View root = inflater.inflate(R.layout.item_sleep_analysis_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSleepAnalysisDataBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path instead of
    // repeating the throw four times.
    missingId: {
      id = R.id.tv_sleep_analysis_reference;
      FontTextView tvSleepAnalysisReference = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepAnalysisReference == null) {
        break missingId;
      }

      // The id is updated before each lookup so that a break here reports
      // tv_sleep_analysis_reference_title rather than the reference id checked just before.
      id = R.id.tv_sleep_analysis_reference_title;
      FontTextView tvSleepAnalysisReferenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepAnalysisReferenceTitle == null) {
        break missingId;
      }

      id = R.id.tv_sleep_analysis_result;
      FontTextView tvSleepAnalysisResult = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepAnalysisResult == null) {
        break missingId;
      }

      id = R.id.tv_sleep_analysis_title;
      // ItemSleepAnalysisBinding uses this same id. The search is confined to this rootView, so
      // each binding resolves its own view and the two never cross.
      FontTextView tvSleepAnalysisTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepAnalysisTitle == null) {
        break missingId;
      }

      // Only reached once all four text views were found; the root is cast to ConstraintLayout at
      // this point.
      return new ItemSleepAnalysisDataBinding((ConstraintLayout) rootView, tvSleepAnalysisReference,
          tvSleepAnalysisReferenceTitle, tvSleepAnalysisResult, tvSleepAnalysisTitle);
    }
    // Turns the numeric id into its resource name for a readable message, such as one ending in
    // id/tv_sleep_analysis_result when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
