/*
 * Binds the dialog_alarm_bell_time_chose layout: a ConstraintLayout root with two line views, a
 * RecyclerView list, a title and cancel and confirm text views. bind resolves the six children in
 * order and builds the binding only if each one exists; otherwise it throws, naming the first
 * missing id.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontTextView;

public final class DialogAlarmBellTimeChoseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from line_bell_interval_chose_h, the same id the interval dialog uses; lookups are
   * scoped to this layout's rootView, so the shared id does not clash.
   */
  @NonNull
  public final View lineBellIntervalChoseH;

  @NonNull
  public final View lineBellIntervalChoseV;

  @NonNull
  public final RecyclerView rvBellTimeChose;

  @NonNull
  public final FontTextView tvBellTimeChoseTitle;

  @NonNull
  public final FontTextView tvCancel;

  @NonNull
  public final FontTextView tvConfirm;

  private DialogAlarmBellTimeChoseBinding(@NonNull ConstraintLayout rootView,
      @NonNull View lineBellIntervalChoseH, @NonNull View lineBellIntervalChoseV,
      @NonNull RecyclerView rvBellTimeChose, @NonNull FontTextView tvBellTimeChoseTitle,
      @NonNull FontTextView tvCancel, @NonNull FontTextView tvConfirm) {
    this.rootView = rootView;
    this.lineBellIntervalChoseH = lineBellIntervalChoseH;
    this.lineBellIntervalChoseV = lineBellIntervalChoseV;
    this.rvBellTimeChose = rvBellTimeChose;
    this.tvBellTimeChoseTitle = tvBellTimeChoseTitle;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlarmBellTimeChoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlarmBellTimeChoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching through addView keeps the return value tied
    // to the inflated root.
    View root = inflater.inflate(R.layout.dialog_alarm_bell_time_chose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlarmBellTimeChoseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A break jumps to the code after this block; the return inside is reached only when none of
    // the six lookups broke out.
    missingId: {
      id = R.id.line_bell_interval_chose_h;
      View lineBellIntervalChoseH = ViewBindings.findChildViewById(rootView, id);
      if (lineBellIntervalChoseH == null) {
        break missingId;
      }

      id = R.id.line_bell_interval_chose_v;
      View lineBellIntervalChoseV = ViewBindings.findChildViewById(rootView, id);
      if (lineBellIntervalChoseV == null) {
        break missingId;
      }

      id = R.id.rv_bell_time_chose;
      // The variable's type makes this a RecyclerView; a view of another type with this id throws
      // ClassCastException rather than counting as missing.
      RecyclerView rvBellTimeChose = ViewBindings.findChildViewById(rootView, id);
      if (rvBellTimeChose == null) {
        break missingId;
      }

      id = R.id.tv_bell_time_chose_title;
      FontTextView tvBellTimeChoseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBellTimeChoseTitle == null) {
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

      // Argument order must match the constructor's parameters, which are all @NonNull and are
      // known to be non-null at this point.
      return new DialogAlarmBellTimeChoseBinding((ConstraintLayout) rootView,
          lineBellIntervalChoseH, lineBellIntervalChoseV, rvBellTimeChose, tvBellTimeChoseTitle,
          tvCancel, tvConfirm);
    }
    // A missing rv_bell_time_chose resolves to com.quavovik.electronic:id/rv_bell_time_chose, and
    // the title, cancel and confirm lookups are then skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
