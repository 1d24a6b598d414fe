/*
 * Inflates or wraps the dialog_delete_account layout, holding a CardView root, three text views of
 * two font classes and a plain View. Both inflate overloads end in bind. bind tries the five ids
 * one after another and either builds the instance with all of them or throws naming the first id
 * it could not find.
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
import com.quavovik.electronic.widget.Font2TextView;
import com.quavovik.electronic.widget.FontTextView;

public final class DialogDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FontTextView tvCancel;

  @NonNull
  public final FontTextView tvConfirm;

  @NonNull
  public final Font2TextView tvDeleteAccountInfluence;

  @NonNull
  public final FontTextView tvDeleteAccountTitle;

  /**
   * Typed as plain View, so any view class carrying R.id.view satisfies the lookup; only the text
   * fields constrain the class of what they hold.
   */
  @NonNull
  public final View view;

  private DialogDeleteAccountBinding(@NonNull CardView rootView, @NonNull FontTextView tvCancel,
      @NonNull FontTextView tvConfirm, @NonNull Font2TextView tvDeleteAccountInfluence,
      @NonNull FontTextView tvDeleteAccountTitle, @NonNull View view) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDeleteAccountInfluence = tvDeleteAccountInfluence;
    this.tvDeleteAccountTitle = tvDeleteAccountTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_delete_account, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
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

      id = R.id.tv_delete_account_influence;
      // tv_delete_account_influence must be a Font2TextView while its neighbours are FontTextView;
      // a mismatch fails with ClassCastException at this assignment.
      Font2TextView tvDeleteAccountInfluence = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccountInfluence == null) {
        break missingId;
      }

      id = R.id.tv_delete_account_title;
      FontTextView tvDeleteAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccountTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new DialogDeleteAccountBinding((CardView) rootView, tvCancel, tvConfirm,
          tvDeleteAccountInfluence, tvDeleteAccountTitle, view);
    }
    // Reached only through a break, so id names the first missing view. With tv_cancel and
    // tv_confirm present and the influence view absent, the message ends in that view's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
