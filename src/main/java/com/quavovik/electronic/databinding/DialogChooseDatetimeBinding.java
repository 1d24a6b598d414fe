/*
 * Binds the dialog_choose_datetime layout: a CardView root with a title, cancel and confirm
 * buttons, a RelativeLayout, two further text views, and DateWheelView wheels for date, hour and
 * minute. inflate builds the view tree and passes its root to bind, which looks up all nine
 * children and constructs the binding only when every one is found, so the public fields are never
 * null. The date, hour and number bindings also look up btn_number_chose_cancel and
 * btn_number_chose_sure. Each lookup is scoped to its own root, so these shared IDs do not
 * collide.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.DateWheelView;
import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontAppCompatButton;
import com.quavovik.electronic.widget.FontTextView;

public final class DialogChooseDatetimeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FontAppCompatButton btnNumberChoseCancel;

  @NonNull
  public final FontAppCompatButton btnNumberChoseSure;

  /**
   * findChildViewById searches the whole subtree below the root, so views are found whether or not
   * they sit inside this container.
   */
  @NonNull
  public final RelativeLayout rlYearContainer;

  @NonNull
  public final FontTextView tvDialogChoseDatetimeTitle;

  @NonNull
  public final FontTextView tvDialogChoseDatetimeYear;

  @NonNull
  public final FontTextView tvDialogChoseDatetimeYearUnit;

  @NonNull
  public final DateWheelView wheelviewDatetimeChoseDate;

  @NonNull
  public final DateWheelView wheelviewDatetimeChoseHour;

  @NonNull
  public final DateWheelView wheelviewDatetimeChoseMinute;

  private DialogChooseDatetimeBinding(@NonNull CardView rootView,
      @NonNull FontAppCompatButton btnNumberChoseCancel,
      @NonNull FontAppCompatButton btnNumberChoseSure,
      @NonNull RelativeLayout rlYearContainer, @NonNull FontTextView tvDialogChoseDatetimeTitle,
      @NonNull FontTextView tvDialogChoseDatetimeYear,
      @NonNull FontTextView tvDialogChoseDatetimeYearUnit,
      @NonNull DateWheelView wheelviewDatetimeChoseDate,
      @NonNull DateWheelView wheelviewDatetimeChoseHour,
      @NonNull DateWheelView wheelviewDatetimeChoseMinute) {
    this.rootView = rootView;
    this.btnNumberChoseCancel = btnNumberChoseCancel;
    this.btnNumberChoseSure = btnNumberChoseSure;
    this.rlYearContainer = rlYearContainer;
    this.tvDialogChoseDatetimeTitle = tvDialogChoseDatetimeTitle;
    this.tvDialogChoseDatetimeYear = tvDialogChoseDatetimeYear;
    this.tvDialogChoseDatetimeYearUnit = tvDialogChoseDatetimeYearUnit;
    this.wheelviewDatetimeChoseDate = wheelviewDatetimeChoseDate;
    this.wheelviewDatetimeChoseHour = wheelviewDatetimeChoseHour;
    this.wheelviewDatetimeChoseMinute = wheelviewDatetimeChoseMinute;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseDatetimeBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for inflating without a parent: no layout params come from a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseDatetimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only for layout params. Attaching happens
    // in the next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_choose_datetime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseDatetimeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break from any check leaves the block with id holding the failed lookup and skips the
    // return. Passing all nine checks returns the binding.
    missingId: {
      id = R.id.btn_number_chose_cancel;
      // The order of these checks decides which view is named when several are missing. For
      // example, with both the cancel button and the minute wheel absent, only
      // btn_number_chose_cancel is reported.
      FontAppCompatButton btnNumberChoseCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnNumberChoseCancel == null) {
        break missingId;
      }

      id = R.id.btn_number_chose_sure;
      FontAppCompatButton btnNumberChoseSure = ViewBindings.findChildViewById(rootView, id);
      if (btnNumberChoseSure == null) {
        break missingId;
      }

      id = R.id.rl_year_container;
      RelativeLayout rlYearContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlYearContainer == null) {
        break missingId;
      }

      id = R.id.tv_dialog_chose_datetime_title;
      FontTextView tvDialogChoseDatetimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogChoseDatetimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_dialog_chose_datetime_year;
      FontTextView tvDialogChoseDatetimeYear = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogChoseDatetimeYear == null) {
        break missingId;
      }

      id = R.id.tv_dialog_chose_datetime_year_unit;
      FontTextView tvDialogChoseDatetimeYearUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogChoseDatetimeYearUnit == null) {
        break missingId;
      }

      id = R.id.wheelview_datetime_chose_date;
      DateWheelView wheelviewDatetimeChoseDate = ViewBindings.findChildViewById(rootView, id);
      if (wheelviewDatetimeChoseDate == null) {
        break missingId;
      }

      id = R.id.wheelview_datetime_chose_hour;
      DateWheelView wheelviewDatetimeChoseHour = ViewBindings.findChildViewById(rootView, id);
      if (wheelviewDatetimeChoseHour == null) {
        break missingId;
      }

      id = R.id.wheelview_datetime_chose_minute;
      DateWheelView wheelviewDatetimeChoseMinute = ViewBindings.findChildViewById(rootView, id);
      if (wheelviewDatetimeChoseMinute == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CardView; the constructor just stores each
      // reference.
      return new DialogChooseDatetimeBinding((CardView) rootView, btnNumberChoseCancel,
          btnNumberChoseSure, rlYearContainer, tvDialogChoseDatetimeTitle, tvDialogChoseDatetimeYear,
          tvDialogChoseDatetimeYearUnit, wheelviewDatetimeChoseDate, wheelviewDatetimeChoseHour,
          wheelviewDatetimeChoseMinute);
    }
    // The numeric ID is resolved to its full resource name, so a missing minute wheel gives a
    // message ending in id/wheelview_datetime_chose_minute.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
