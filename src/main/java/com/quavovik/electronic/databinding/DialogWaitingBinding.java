/*
 * Gives typed access to the two child views of the dialog_waiting layout, a ProgressBar and a
 * FontTextView. inflate creates the layout and hands its root to bind, which requires both views
 * and reports the first one it cannot find.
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

/**
 * A view binding for the layout file R.layout.dialog_waiting
 */
public final class DialogWaitingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbWaiting;

  @NonNull
  public final FontTextView tvTips;

  /**
   * Reached only from bind, after both lookups have returned non-null views.
   */
  private DialogWaitingBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar pbWaiting,
      @NonNull FontTextView tvTips) {
    this.rootView = rootView;
    this.pbWaiting = pbWaiting;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and attachment happens afterwards only if requested; a
    // null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.dialog_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * pb_waiting is checked before tv_tips, so when both are missing, only pb_waiting is named in
   * the exception.
   */
  @NonNull
  public static DialogWaitingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.pb_waiting;
      ProgressBar pbWaiting = ViewBindings.findChildViewById(rootView, id);
      if (pbWaiting == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      FontTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new DialogWaitingBinding((ConstraintLayout) rootView, pbWaiting, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
