/*
 * Binds the dialog_alarm_bell_interval_chose layout: a ConstraintLayout root holding two line
 * views, two NumSeekBar controls, three titles and cancel and confirm text views. inflate produces
 * the root view, and bind looks up each child by id in a fixed order, building the binding only
 * when all nine are found. The public final fields are set once in the private constructor, so
 * callers read them directly and cannot reassign them.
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
import com.quavovik.electronic.widget.Font2TextView;
import com.quavovik.electronic.widget.FontTextView;
import com.quavovik.electronic.widget.NumSeekBar;

public final class DialogAlarmBellIntervalChoseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View lineBellIntervalChoseH;

  @NonNull
  public final View lineBellIntervalChoseV;

  @NonNull
  public final NumSeekBar numSbIntervalCount;

  @NonNull
  public final NumSeekBar numSbIntervalTime;

  @NonNull
  public final FontTextView tvBellIntervalChoseTitle;

  @NonNull
  public final Font2TextView tvBellIntervalCountChoseTitle;

  @NonNull
  public final Font2TextView tvBellIntervalTimeChoseTitle;

  @NonNull
  public final FontTextView tvCancel;

  @NonNull
  public final FontTextView tvConfirm;

  /**
   * Receives views that bind has already checked for null; because the constructor is private,
   * bind is the only way to get an instance.
   */
  private DialogAlarmBellIntervalChoseBinding(@NonNull ConstraintLayout rootView,
      @NonNull View lineBellIntervalChoseH, @NonNull View lineBellIntervalChoseV,
      @NonNull NumSeekBar numSbIntervalCount, @NonNull NumSeekBar numSbIntervalTime,
      @NonNull FontTextView tvBellIntervalChoseTitle,
      @NonNull Font2TextView tvBellIntervalCountChoseTitle,
      @NonNull Font2TextView tvBellIntervalTimeChoseTitle, @NonNull FontTextView tvCancel,
      @NonNull FontTextView tvConfirm) {
    this.rootView = rootView;
    this.lineBellIntervalChoseH = lineBellIntervalChoseH;
    this.lineBellIntervalChoseV = lineBellIntervalChoseV;
    this.numSbIntervalCount = numSbIntervalCount;
    this.numSbIntervalTime = numSbIntervalTime;
    this.tvBellIntervalChoseTitle = tvBellIntervalChoseTitle;
    this.tvBellIntervalCountChoseTitle = tvBellIntervalCountChoseTitle;
    this.tvBellIntervalTimeChoseTitle = tvBellIntervalTimeChoseTitle;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlarmBellIntervalChoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlarmBellIntervalChoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here; attaching is done separately below, so the returned
    // binding always wraps the inflated root, never parent.
    View root = inflater.inflate(R.layout.dialog_alarm_bell_interval_chose, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlarmBellIntervalChoseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any break leaves this labeled block and skips the return, falling through to the throw below
    // with id naming the first view that was not found; ids after it are not checked.
    missingId: {
      id = R.id.line_bell_interval_chose_h;
      // findChildViewById searches below rootView and skips the root itself; null means no
      // descendant has this id.
      View lineBellIntervalChoseH = ViewBindings.findChildViewById(rootView, id);
      if (lineBellIntervalChoseH == null) {
        break missingId;
      }

      id = R.id.line_bell_interval_chose_v;
      View lineBellIntervalChoseV = ViewBindings.findChildViewById(rootView, id);
      if (lineBellIntervalChoseV == null) {
        break missingId;
      }

      id = R.id.num_sb_interval_count;
      // The result type is inferred from the variable, so a view with this id of another class
      // fails with ClassCastException, not the missing-view exception.
      NumSeekBar numSbIntervalCount = ViewBindings.findChildViewById(rootView, id);
      if (numSbIntervalCount == null) {
        break missingId;
      }

      id = R.id.num_sb_interval_time;
      NumSeekBar numSbIntervalTime = ViewBindings.findChildViewById(rootView, id);
      if (numSbIntervalTime == null) {
        break missingId;
      }

      id = R.id.tv_bell_interval_chose_title;
      FontTextView tvBellIntervalChoseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBellIntervalChoseTitle == null) {
        break missingId;
      }

      id = R.id.tv_bell_interval_count_chose_title;
      Font2TextView tvBellIntervalCountChoseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBellIntervalCountChoseTitle == null) {
        break missingId;
      }

      id = R.id.tv_bell_interval_time_chose_title;
      Font2TextView tvBellIntervalTimeChoseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBellIntervalTimeChoseTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      FontTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      FontTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root cast runs only after every child has been found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new DialogAlarmBellIntervalChoseBinding((ConstraintLayout) rootView,
          lineBellIntervalChoseH, lineBellIntervalChoseV, numSbIntervalCount, numSbIntervalTime,
          tvBellIntervalChoseTitle, tvBellIntervalCountChoseTitle, tvBellIntervalTimeChoseTitle,
          tvCancel, tvConfirm);
    }
    // id still holds the failed lookup. The name has package:type/entry form, e.g.
    // com.quavovik.electronic:id/tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if tv_cancel were absent, the message would end in
    // com.quavovik.electronic:id/tv_cancel, and tv_confirm would never be looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
