/*
 * Gives typed access to the views of the dialog_upgrade_progress layout: a container, a
 * ProgressBar and three text views. Both inflate overloads end in bind, which finds each child by
 * id in a fixed order. bind returns an instance only when all five are present; otherwise it
 * throws with the name of the first missing id.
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
 * A view binding for the layout file R.layout.dialog_upgrade_progress
 */
public final class DialogUpgradeProgressBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the incoming view to ConstraintLayout, so the layout's
   * root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clUpgradeMain;

  @NonNull
  public final ProgressBar pbUpgradeProgress;

  @NonNull
  public final FontTextView tvUpgradeProgress;

  @NonNull
  public final FontTextView tvUpgradeProgressTips;

  @NonNull
  public final FontTextView tvUpgradeProgressTitle;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has already
   * checked for null.
   */
  private DialogUpgradeProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUpgradeMain, @NonNull ProgressBar pbUpgradeProgress,
      @NonNull FontTextView tvUpgradeProgress, @NonNull FontTextView tvUpgradeProgressTips,
      @NonNull FontTextView tvUpgradeProgressTitle) {
    this.rootView = rootView;
    this.clUpgradeMain = clUpgradeMain;
    this.pbUpgradeProgress = pbUpgradeProgress;
    this.tvUpgradeProgress = tvUpgradeProgress;
    this.tvUpgradeProgressTips = tvUpgradeProgressTips;
    this.tvUpgradeProgressTitle = tvUpgradeProgressTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpgradeProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradeProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the view returned is always the layout root; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_upgrade_progress, parent, false);
    // attachToParent true with a null parent fails at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the order cl_upgrade_main, pb_upgrade_progress, tv_upgrade_progress, tips,
   * title. If several are missing, only the earliest in that order appears in the message.
   */
  @NonNull
  public static DialogUpgradeProgressBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      // id is assigned before each lookup, so the statement after the block can name whichever
      // view broke out.
      id = R.id.cl_upgrade_main;
      ConstraintLayout clUpgradeMain = ViewBindings.findChildViewById(rootView, id);
      if (clUpgradeMain == null) {
        break missingId;
      }

      id = R.id.pb_upgrade_progress;
      ProgressBar pbUpgradeProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbUpgradeProgress == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_progress;
      FontTextView tvUpgradeProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeProgress == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_progress_tips;
      FontTextView tvUpgradeProgressTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeProgressTips == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_progress_title;
      FontTextView tvUpgradeProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeProgressTitle == null) {
        break missingId;
      }

      return new DialogUpgradeProgressBinding((ConstraintLayout) rootView, clUpgradeMain,
          pbUpgradeProgress, tvUpgradeProgress, tvUpgradeProgressTips, tvUpgradeProgressTitle);
    }
    // Converts the numeric id to its full resource name, for example
    // com.quavovik.electronic:id/pb_upgrade_progress, before building the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
