/*
 * Inflates the layout_calendar_selector layout, or binds one already inflated, and keeps its
 * ConstraintLayout root with two ImageButtons, ibt_calender_last and ibt_calender_next, and the
 * tv_time text view. Both inflate overloads delegate to bind, which finds the three children by id
 * in order before the private constructor runs. If one is absent, bind throws an exception that
 * names that view's resource, so no instance ever has a missing child.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontTextView;

public final class LayoutCalendarSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibtCalenderLast;

  @NonNull
  public final ImageButton ibtCalenderNext;

  @NonNull
  public final FontTextView tvTime;

  private LayoutCalendarSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibtCalenderLast, @NonNull ImageButton ibtCalenderNext,
      @NonNull FontTextView tvTime) {
    this.rootView = rootView;
    this.ibtCalenderLast = ibtCalenderLast;
    this.ibtCalenderNext = ibtCalenderNext;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalendarSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must add the root to a hierarchy and give it
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalendarSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the selector's own root rather than parent, while
    // parent still supplies its layout params.
    View root = inflater.inflate(R.layout.layout_calendar_selector, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarSelectorBinding bind(@NonNull View rootView) {
    // Set before each lookup, so once the block exits by break it holds the id of the first view
    // not found.
    int id;
    missingId: {
      // Order is ibt_calender_last, ibt_calender_next, tv_time: if the second button is missing,
      // id stays R.id.ibt_calender_next and tv_time is not searched.
      id = R.id.ibt_calender_last;
      ImageButton ibtCalenderLast = ViewBindings.findChildViewById(rootView, id);
      if (ibtCalenderLast == null) {
        break missingId;
      }

      id = R.id.ibt_calender_next;
      ImageButton ibtCalenderNext = ViewBindings.findChildViewById(rootView, id);
      if (ibtCalenderNext == null) {
        break missingId;
      }

      id = R.id.tv_time;
      FontTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, otherwise this cast throws
      // ClassCastException.
      return new LayoutCalendarSelectorBinding((ConstraintLayout) rootView, ibtCalenderLast,
          ibtCalenderNext, tvTime);
    }
    // Reached only through a break; the id becomes its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
