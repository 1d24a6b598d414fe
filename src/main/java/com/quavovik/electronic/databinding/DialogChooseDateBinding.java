/*
 * Binds the dialog_choose_date layout: a CardView root holding a title, cancel and confirm
 * buttons, and three DateWheelView wheels for day, month and year. Callers either call inflate,
 * which hands the new root to bind, or pass an already inflated root to bind directly. bind finds
 * every child by ID before it builds the object, so each public field is non-null for the
 * binding's lifetime, and a missing child throws instead of producing a partial binding.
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

import com.contrarywind.view.DateWheelView;
import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontAppCompatButton;
import com.quavovik.electronic.widget.FontTextView;

public final class DialogChooseDateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The view fields are final and are assigned once, by a constructor that only bind calls after
   * every lookup has succeeded.
   */
  @NonNull
  public final FontAppCompatButton btnNumberChoseCancel;

  @NonNull
  public final FontAppCompatButton btnNumberChoseSure;

  @NonNull
  public final FontTextView tvDialogChoseDateTitle;

  @NonNull
  public final DateWheelView wheelviewDateChoseDay;

  @NonNull
  public final DateWheelView wheelviewDateChoseMonth;

  @NonNull
  public final DateWheelView wheelviewDateChoseYear;

  private DialogChooseDateBinding(@NonNull CardView rootView,
      @NonNull FontAppCompatButton btnNumberChoseCancel,
      @NonNull FontAppCompatButton btnNumberChoseSure,
      @NonNull FontTextView tvDialogChoseDateTitle, @NonNull DateWheelView wheelviewDateChoseDay,
      @NonNull DateWheelView wheelviewDateChoseMonth,
      @NonNull DateWheelView wheelviewDateChoseYear) {
    this.rootView = rootView;
    this.btnNumberChoseCancel = btnNumberChoseCancel;
    this.btnNumberChoseSure = btnNumberChoseSure;
    this.tvDialogChoseDateTitle = tvDialogChoseDateTitle;
    this.wheelviewDateChoseDay = wheelviewDateChoseDay;
    this.wheelviewDateChoseMonth = wheelviewDateChoseMonth;
    this.wheelviewDateChoseYear = wheelviewDateChoseYear;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseDateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached, so the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without attaching the view; attaching happens below, and only when asked for. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_choose_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseDateBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The label and the String below share the name missingId without a clash, because Java keeps
    // labels in their own namespace. Each break skips the return and lands on the throw, with id
    // still holding the ID that failed.
    missingId: {
      id = R.id.btn_number_chose_cancel;
      // If the cancel button were absent, id would equal R.id.btn_number_chose_cancel at the
      // break, and the message would name that resource.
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
      DateWheelView wheelviewDateChoseDay = ViewBindings.findChildViewById(rootView, id);
      if (wheelviewDateChoseDay == null) {
        break missingId;
      }

      id = R.id.wheelview_date_chose_month;
      DateWheelView wheelviewDateChoseMonth = ViewBindings.findChildViewById(rootView, id);
      if (wheelviewDateChoseMonth == null) {
        break missingId;
      }

      id = R.id.wheelview_date_chose_year;
      DateWheelView wheelviewDateChoseYear = ViewBindings.findChildViewById(rootView, id);
      if (wheelviewDateChoseYear == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; any other root type throws
      // ClassCastException here.
      return new DialogChooseDateBinding((CardView) rootView, btnNumberChoseCancel,
          btnNumberChoseSure, tvDialogChoseDateTitle, wheelviewDateChoseDay, wheelviewDateChoseMonth,
          wheelviewDateChoseYear);
    }
    // getResourceName turns the numeric ID into its full name, so a missing year wheel gives a
    // message ending in id/wheelview_date_chose_year.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
