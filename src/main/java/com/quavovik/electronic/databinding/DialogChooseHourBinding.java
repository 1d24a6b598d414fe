/*
 * Binds the dialog_choose_hour layout: a CardView root with a title, cancel and confirm buttons
 * and two WheelView wheels. It looks up the same ID names the date binding uses for its title, day
 * and year views, but types the wheels as WheelView rather than DateWheelView. The cast in each
 * assignment must therefore match the widget this layout declares. As in the other bindings, bind
 * builds the object only after every child is found, which leaves all public fields non-null.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontAppCompatButton;
import com.quavovik.electronic.widget.FontTextView;

public final class DialogChooseHourBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FontAppCompatButton btnNumberChoseCancel;

  @NonNull
  public final FontAppCompatButton btnNumberChoseSure;

  @NonNull
  public final FontTextView tvDialogChoseDateTitle;

  /**
   * This field is found through R.id.wheelview_date_chose_day. The lookup is scoped to this root,
   * so the same ID in the date layout does not interfere.
   */
  @NonNull
  public final WheelView wheelviewDateChoseDay;

  @NonNull
  public final WheelView wheelviewDateChoseYear;

  private DialogChooseHourBinding(@NonNull CardView rootView,
      @NonNull FontAppCompatButton btnNumberChoseCancel,
      @NonNull FontAppCompatButton btnNumberChoseSure,
      @NonNull FontTextView tvDialogChoseDateTitle, @NonNull WheelView wheelviewDateChoseDay,
      @NonNull WheelView wheelviewDateChoseYear) {
    this.rootView = rootView;
    this.btnNumberChoseCancel = btnNumberChoseCancel;
    this.btnNumberChoseSure = btnNumberChoseSure;
    this.tvDialogChoseDateTitle = tvDialogChoseDateTitle;
    this.wheelviewDateChoseDay = wheelviewDateChoseDay;
    this.wheelviewDateChoseYear = wheelviewDateChoseYear;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseHourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; attaching is done separately and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_choose_hour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseHourBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out leaves id at the failed lookup. For example, with only the year wheel missing,
    // four checks pass and the message names wheelview_date_chose_year.
    missingId: {
      id = R.id.btn_number_chose_cancel;
      FontAppCompatButton btnNumberChoseCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnNumberChoseCancel == null) {
        break missingId;
      }

      id = R.id.btn_number_chose_sure;
      FontAppCompatButton btnNumberChoseSure = ViewBindings.findChildViewById(rootView, id);
      if (btnNumberChoseSure == null) {
        break missingId;
      }

      id = R.id.tv_dialog_chose_date_title;
      FontTextView tvDialogChoseDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogChoseDateTitle == null) {
        break missingId;
      }

      id = R.id.wheelview_date_chose_day;
      // The generic lookup is cast to the declared type at this assignment. A view with this ID
      // that is not a WheelView throws ClassCastException before the null check is reached.
      WheelView wheelviewDateChoseDay = ViewBindings.findChildViewById(rootView, id);
      if (wheelviewDateChoseDay == null) {
        break missingId;
      }

      id = R.id.wheelview_date_chose_year;
      WheelView wheelviewDateChoseYear = ViewBindings.findChildViewById(rootView, id);
      if (wheelviewDateChoseYear == null) {
        break missingId;
      }

      return new DialogChooseHourBinding((CardView) rootView, btnNumberChoseCancel, btnNumberChoseSure,
          tvDialogChoseDateTitle, wheelviewDateChoseDay, wheelviewDateChoseYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
