/*
 * Binds the dialog_choose_number layout: a CardView root holding a title, cancel and confirm
 * buttons and a single WheelView. inflate creates the view tree and passes its root to bind, which
 * resolves the four children by ID and constructs the binding only when all are present, so each
 * public field is non-null. The button IDs are the same ones the date, datetime and hour bindings
 * look up, but each search stays within its own root.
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

public final class DialogChooseNumberBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FontAppCompatButton btnNumberChoseCancel;

  @NonNull
  public final FontAppCompatButton btnNumberChoseSure;

  @NonNull
  public final FontTextView tvDialogChoseNumberTitle;

  /**
   * The wheel is resolved last, so it is reported as missing only when the three views checked
   * before it all exist.
   */
  @NonNull
  public final WheelView wheelviewNumberChose;

  private DialogChooseNumberBinding(@NonNull CardView rootView,
      @NonNull FontAppCompatButton btnNumberChoseCancel,
      @NonNull FontAppCompatButton btnNumberChoseSure,
      @NonNull FontTextView tvDialogChoseNumberTitle, @NonNull WheelView wheelviewNumberChose) {
    this.rootView = rootView;
    this.btnNumberChoseCancel = btnNumberChoseCancel;
    this.btnNumberChoseSure = btnNumberChoseSure;
    this.tvDialogChoseNumberTitle = tvDialogChoseNumberTitle;
    this.wheelviewNumberChose = wheelviewNumberChose;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // This is equivalent to inflate(inflater, null, false): the root is left detached, with no
    // layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_choose_number, parent, false);
    // The view is attached after inflation rather than by the inflater, and this branch needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseNumberBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each break jumps past the return to the throw, with id still set to the ID that was not
    // found.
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

      id = R.id.tv_dialog_chose_number_title;
      FontTextView tvDialogChoseNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogChoseNumberTitle == null) {
        break missingId;
      }

      id = R.id.wheelview_number_chose;
      WheelView wheelviewNumberChose = ViewBindings.findChildViewById(rootView, id);
      if (wheelviewNumberChose == null) {
        break missingId;
      }

      // This is reached only after all four lookups succeed; the cast requires the root to be a
      // CardView.
      return new DialogChooseNumberBinding((CardView) rootView, btnNumberChoseCancel,
          btnNumberChoseSure, tvDialogChoseNumberTitle, wheelviewNumberChose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
