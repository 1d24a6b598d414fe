/*
 * Binds the dialog_choose_photo layout, whose root is a ConstraintLayout rather than a card, with
 * a title, a cancel button, two ImageViews and three text views. Callers get the binding from
 * inflate, which passes the new root to bind, or call bind on an existing root. bind resolves all
 * seven children before constructing, so every public field is non-null, and a missing child
 * throws with its resource name.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontAppCompatButton;
import com.quavovik.electronic.widget.FontTextView;

public final class DialogChoosePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontAppCompatButton btnDialogChoosePhotoCancel;

  @NonNull
  public final ImageView ivTakeAlbum;

  @NonNull
  public final ImageView ivTakePhoto;

  /**
   * This field is declared as a plain TextView while the other text fields are FontTextView, so
   * the lookup's cast here only requires a TextView.
   */
  @NonNull
  public final TextView tvDialogChoosePhotoTakePhoto;

  @NonNull
  public final FontTextView tvDialogChosePhotoTitle;

  @NonNull
  public final FontTextView tvTakeAlbum;

  @NonNull
  public final FontTextView tvTakePhoto;

  /**
   * The constructor is private so that instances come only from bind, after every reference has
   * been checked.
   */
  private DialogChoosePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontAppCompatButton btnDialogChoosePhotoCancel, @NonNull ImageView ivTakeAlbum,
      @NonNull ImageView ivTakePhoto, @NonNull TextView tvDialogChoosePhotoTakePhoto,
      @NonNull FontTextView tvDialogChosePhotoTitle, @NonNull FontTextView tvTakeAlbum,
      @NonNull FontTextView tvTakePhoto) {
    this.rootView = rootView;
    this.btnDialogChoosePhotoCancel = btnDialogChoosePhotoCancel;
    this.ivTakeAlbum = ivTakeAlbum;
    this.ivTakePhoto = ivTakePhoto;
    this.tvDialogChoosePhotoTakePhoto = tvDialogChoosePhotoTakePhoto;
    this.tvDialogChosePhotoTitle = tvDialogChosePhotoTitle;
    this.tvTakeAlbum = tvTakeAlbum;
    this.tvTakePhoto = tvTakePhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type is ConstraintLayout, matching the cast in bind; callers get the same
    // instance that was passed to bind.
    return rootView;
  }

  @NonNull
  public static DialogChoosePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoosePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but the inflater does not attach the view.
    // addView below attaches it when attachToParent is true, which then requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_choose_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoosePhotoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The checks follow field order. For example, if both image views are missing, id is
    // R.id.iv_take_album at the break, so only that view is named.
    missingId: {
      id = R.id.btn_dialog_choose_photo_cancel;
      FontAppCompatButton btnDialogChoosePhotoCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogChoosePhotoCancel == null) {
        break missingId;
      }

      id = R.id.iv_take_album;
      ImageView ivTakeAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivTakeAlbum == null) {
        break missingId;
      }

      id = R.id.iv_take_photo;
      ImageView ivTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePhoto == null) {
        break missingId;
      }

      id = R.id.tv_dialog_choose_photo_take_photo;
      TextView tvDialogChoosePhotoTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogChoosePhotoTakePhoto == null) {
        break missingId;
      }

      id = R.id.tv_dialog_chose_photo_title;
      FontTextView tvDialogChosePhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogChosePhotoTitle == null) {
        break missingId;
      }

      id = R.id.tv_take_album;
      FontTextView tvTakeAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeAlbum == null) {
        break missingId;
      }

      id = R.id.tv_take_photo;
      FontTextView tvTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new DialogChoosePhotoBinding((ConstraintLayout) rootView, btnDialogChoosePhotoCancel,
          ivTakeAlbum, ivTakePhoto, tvDialogChoosePhotoTakePhoto, tvDialogChosePhotoTitle,
          tvTakeAlbum, tvTakePhoto);
    }
    // getResourceName produces the full name, ending for example in id/tv_take_photo, so the
    // message identifies the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
