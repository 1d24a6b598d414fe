/*
 * Inflates or adopts the dialog_sync layout and binds a circular progress bar, an image and three
 * text views into typed fields. The inflate overloads build the tree and pass its root to bind.
 * bind checks the five ids in order and constructs the object only when each is present, throwing
 * with the first absent id otherwise. The object keeps only these references.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontTextView;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public final class DialogSyncBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed with the third-party CircularProgressBar class, so a child with this id of any other
   * class fails the cast in bind.
   */
  @NonNull
  public final CircularProgressBar cpbProgress;

  @NonNull
  public final ImageView ivWatch;

  @NonNull
  public final FontTextView tvTips;

  @NonNull
  public final FontTextView tvTitle;

  @NonNull
  public final FontTextView tvTitleTips;

  /**
   * Called only from bind after all five children were found, so no field can be null.
   */
  private DialogSyncBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressBar cpbProgress, @NonNull ImageView ivWatch,
      @NonNull FontTextView tvTips, @NonNull FontTextView tvTitle,
      @NonNull FontTextView tvTitleTips) {
    this.rootView = rootView;
    this.cpbProgress = cpbProgress;
    this.ivWatch = ivWatch;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvTitleTips = tvTitleTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSyncBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false so that the returned view is the layout root, not parent; bind searches and casts that
    // root.
    View root = inflater.inflate(R.layout.dialog_sync, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSyncBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Checked in order, so with tv_tips and tv_title_tips both absent, the block exits at the
      // third lookup and only tv_tips appears in the message.
      id = R.id.cpb_progress;
      CircularProgressBar cpbProgress = ViewBindings.findChildViewById(rootView, id);
      if (cpbProgress == null) {
        break missingId;
      }

      id = R.id.iv_watch;
      ImageView ivWatch = ViewBindings.findChildViewById(rootView, id);
      if (ivWatch == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      FontTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_tips;
      FontTextView tvTitleTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTips == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // all children were found.
      return new DialogSyncBinding((ConstraintLayout) rootView, cpbProgress, ivWatch, tvTips,
          tvTitle, tvTitleTips);
    }
    // Reached only by a break, so id is the first missing one; getResourceName renders it as
    // package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
