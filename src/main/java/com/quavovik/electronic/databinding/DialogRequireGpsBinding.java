/*
 * Inflates or adopts the dialog_require_gps layout and binds its two button-like text views, one
 * image and three text views to typed fields. The inflate overloads create the view tree and pass
 * its root to bind. bind checks each of the six ids in turn and builds the object only when all
 * are present, throwing with the first absent id otherwise. The binding holds references and no
 * state of its own, and must be used only with the tree it was built from.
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

public final class DialogRequireGpsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView btnGpsChoseRequire;

  @NonNull
  public final FontTextView btnGpsChoseSport;

  @NonNull
  public final ImageView ivDialogGpsContent;

  @NonNull
  public final FontTextView tvDialogGpsContent;

  @NonNull
  public final FontTextView tvDialogGpsNoMovement;

  @NonNull
  public final FontTextView tvDialogGpsTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the six children or the
   * root can be null here.
   */
  private DialogRequireGpsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView btnGpsChoseRequire, @NonNull FontTextView btnGpsChoseSport,
      @NonNull ImageView ivDialogGpsContent, @NonNull FontTextView tvDialogGpsContent,
      @NonNull FontTextView tvDialogGpsNoMovement, @NonNull FontTextView tvDialogGpsTitle) {
    this.rootView = rootView;
    this.btnGpsChoseRequire = btnGpsChoseRequire;
    this.btnGpsChoseSport = btnGpsChoseSport;
    this.ivDialogGpsContent = ivDialogGpsContent;
    this.tvDialogGpsContent = tvDialogGpsContent;
    this.tvDialogGpsNoMovement = tvDialogGpsNoMovement;
    this.tvDialogGpsTitle = tvDialogGpsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives back the root that bind received; callers use it as the content view when showing this
    // layout.
    return rootView;
  }

  @NonNull
  public static DialogRequireGpsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: parent is null, so no layout params from a container are
    // applied to the root yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequireGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root rather than parent, which bind
    // relies on both for the child search and for the ConstraintLayout cast.
    View root = inflater.inflate(R.layout.dialog_require_gps, parent, false);
    // When true, parent must not be null; the view is added here only after inflation, with the
    // layout params built from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequireGpsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Order matters for the error only: if btn_gps_chose_sport and tv_dialog_gps_title were both
      // missing, the message names btn_gps_chose_sport, because the block exits at the second
      // check.
      id = R.id.btn_gps_chose_require;
      FontTextView btnGpsChoseRequire = ViewBindings.findChildViewById(rootView, id);
      if (btnGpsChoseRequire == null) {
        break missingId;
      }

      id = R.id.btn_gps_chose_sport;
      FontTextView btnGpsChoseSport = ViewBindings.findChildViewById(rootView, id);
      if (btnGpsChoseSport == null) {
        break missingId;
      }

      id = R.id.iv_dialog_gps_content;
      ImageView ivDialogGpsContent = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogGpsContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_gps_content;
      FontTextView tvDialogGpsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogGpsContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_gps_no_movement;
      FontTextView tvDialogGpsNoMovement = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogGpsNoMovement == null) {
        break missingId;
      }

      id = R.id.tv_dialog_gps_title;
      FontTextView tvDialogGpsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogGpsTitle == null) {
        break missingId;
      }

      // Succeeds only if the layout's root element is a ConstraintLayout; otherwise this cast
      // throws ClassCastException even though all six children were found.
      return new DialogRequireGpsBinding((ConstraintLayout) rootView, btnGpsChoseRequire,
          btnGpsChoseSport, ivDialogGpsContent, tvDialogGpsContent, tvDialogGpsNoMovement,
          tvDialogGpsTitle);
    }
    // Only the break paths reach here, so id names the first lookup that returned null;
    // getResourceName yields the package:type/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
