/*
 * Inflates or adopts the dialog_ready_resource layout and resolves six child views by id into
 * typed fields that are never null. Both inflate overloads end in bind. bind looks each id up in a
 * fixed order and calls the private constructor only when all six are found; otherwise it throws
 * and names the first id it could not find. The object holds nothing but these references and the
 * root, so it is only valid alongside the view tree it was bound to.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontTextView;

public final class DialogReadyResourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clUpdateResourceMain;

  @NonNull
  public final ProgressBar pbUpdateResProgress;

  @NonNull
  public final FontTextView tvUpdateResName;

  @NonNull
  public final FontTextView tvUpdateResProgress;

  @NonNull
  public final FontTextView tvUpdateResTips;

  @NonNull
  public final FontTextView tvUpdateResTitle;

  private DialogReadyResourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUpdateResourceMain, @NonNull ProgressBar pbUpdateResProgress,
      @NonNull FontTextView tvUpdateResName, @NonNull FontTextView tvUpdateResProgress,
      @NonNull FontTextView tvUpdateResTips, @NonNull FontTextView tvUpdateResTitle) {
    this.rootView = rootView;
    this.clUpdateResourceMain = clUpdateResourceMain;
    this.pbUpdateResProgress = pbUpdateResProgress;
    this.tvUpdateResName = tvUpdateResName;
    this.tvUpdateResProgress = tvUpdateResProgress;
    this.tvUpdateResTips = tvUpdateResTips;
    this.tvUpdateResTitle = tvUpdateResTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the very view that was passed to bind, typed as ConstraintLayout, not the parent it
    // may have been added to.
    return rootView;
  }

  @NonNull
  public static DialogReadyResourceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params from, so the layout
    // root's own layout_width and layout_height are not applied until the view is added to some
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadyResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself; with true it would
    // return parent, and bind would then search and cast the wrong view. A non-null parent still
    // supplies matching layout params.
    View root = inflater.inflate(R.layout.dialog_ready_resource, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadyResourceBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if both the progress bar and the title were absent, id
      // would still hold pb_update_res_progress when the block is left and the message would name
      // only that one.
      id = R.id.cl_update_resource_main;
      ConstraintLayout clUpdateResourceMain = ViewBindings.findChildViewById(rootView, id);
      if (clUpdateResourceMain == null) {
        break missingId;
      }

      id = R.id.pb_update_res_progress;
      ProgressBar pbUpdateResProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbUpdateResProgress == null) {
        break missingId;
      }

      id = R.id.tv_update_res_name;
      FontTextView tvUpdateResName = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateResName == null) {
        break missingId;
      }

      id = R.id.tv_update_res_progress;
      FontTextView tvUpdateResProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateResProgress == null) {
        break missingId;
      }

      id = R.id.tv_update_res_tips;
      FontTextView tvUpdateResTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateResTips == null) {
        break missingId;
      }

      id = R.id.tv_update_res_title;
      FontTextView tvUpdateResTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateResTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // fails here with ClassCastException instead of the missing-view error.
      return new DialogReadyResourceBinding((ConstraintLayout) rootView, clUpdateResourceMain,
          pbUpdateResProgress, tvUpdateResName, tvUpdateResProgress, tvUpdateResTips,
          tvUpdateResTitle);
    }
    // Reached only through a break, so id holds the first id not found; getResourceName turns it
    // into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
