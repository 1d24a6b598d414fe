/*
 * Binds the dialog_choose_sex layout: a CardView root with three FontTextView children, a title
 * and two option views, and no buttons or wheels. inflate passes the new root to bind, which finds
 * all three children by ID and constructs the binding only if each one is present.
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

import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontTextView;

public final class DialogChooseSexBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FontTextView tvDialogSexMan;

  @NonNull
  public final FontTextView tvDialogSexTitle;

  @NonNull
  public final FontTextView tvDialogSexWoman;

  /**
   * Only bind calls this constructor, after all three lookups have succeeded, so the stored fields
   * are never null.
   */
  private DialogChooseSexBinding(@NonNull CardView rootView, @NonNull FontTextView tvDialogSexMan,
      @NonNull FontTextView tvDialogSexTitle, @NonNull FontTextView tvDialogSexWoman) {
    this.rootView = rootView;
    this.tvDialogSexMan = tvDialogSexMan;
    this.tvDialogSexTitle = tvDialogSexTitle;
    this.tvDialogSexWoman = tvDialogSexWoman;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching the view. Attaching waits for
    // attachToParent, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_choose_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseSexBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Failing any check breaks out with id set to that view's ID. For example, a missing woman
    // option passes two checks and reports tv_dialog_sex_woman.
    missingId: {
      id = R.id.tv_dialog_sex_man;
      FontTextView tvDialogSexMan = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSexMan == null) {
        break missingId;
      }

      id = R.id.tv_dialog_sex_title;
      FontTextView tvDialogSexTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSexTitle == null) {
        break missingId;
      }

      id = R.id.tv_dialog_sex_woman;
      FontTextView tvDialogSexWoman = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSexWoman == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView.
      return new DialogChooseSexBinding((CardView) rootView, tvDialogSexMan, tvDialogSexTitle,
          tvDialogSexWoman);
    }
    // The ID is converted into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
