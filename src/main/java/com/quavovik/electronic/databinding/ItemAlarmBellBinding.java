/*
 * Binds the item_alarm_bell layout to typed fields: a ConstraintLayout root with two ImageViews, a
 * FontTextView and a plain View. inflate produces the row, attached to a parent or not, and passes
 * its root to bind. bind looks up the four children by id in order and builds the instance, or
 * throws naming the first id not found.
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

public final class ItemAlarmBellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBellState;

  @NonNull
  public final ImageView ivBellType;

  @NonNull
  public final FontTextView tvBellName;

  /**
   * Typed only as View, so any view class under this id is accepted, and callers get no subclass
   * methods.
   */
  @NonNull
  public final View viewBellLine;

  private ItemAlarmBellBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBellState,
      @NonNull ImageView ivBellType, @NonNull FontTextView tvBellName, @NonNull View viewBellLine) {
    this.rootView = rootView;
    this.ivBellState = ivBellState;
    this.ivBellType = ivBellType;
    this.tvBellName = tvBellName;
    this.viewBellLine = viewBellLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmBellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmBellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToParent false, the row gets the parent's layout params, while
    // attaching stays with the caller or with the addView below.
    View root = inflater.inflate(R.layout.item_alarm_bell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmBellBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. For example, if iv_bell_type is absent, the break leaves
    // id equal to R.id.iv_bell_type and the message after the block names it.
    missingId: {
      id = R.id.iv_bell_state;
      ImageView ivBellState = ViewBindings.findChildViewById(rootView, id);
      if (ivBellState == null) {
        break missingId;
      }

      id = R.id.iv_bell_type;
      ImageView ivBellType = ViewBindings.findChildViewById(rootView, id);
      if (ivBellType == null) {
        break missingId;
      }

      id = R.id.tv_bell_name;
      FontTextView tvBellName = ViewBindings.findChildViewById(rootView, id);
      if (tvBellName == null) {
        break missingId;
      }

      id = R.id.view_bell_line;
      View viewBellLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBellLine == null) {
        break missingId;
      }

      return new ItemAlarmBellBinding((ConstraintLayout) rootView, ivBellState, ivBellType,
          tvBellName, viewBellLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
