/*
 * Inflates or wraps the dialog_permission layout, holding a CardView root, two
 * FontAppCompatButtons and two FontTextViews. bind looks up the four ids in order and builds the
 * instance via the private constructor only when all exist; otherwise it throws naming the first
 * absent id. No listeners or text are set here; callers wire the buttons through the public
 * fields.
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
import com.quavovik.electronic.widget.FontAppCompatButton;
import com.quavovik.electronic.widget.FontTextView;

public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FontAppCompatButton btnChoseNoRequire;

  @NonNull
  public final FontAppCompatButton btnChoseRequire;

  @NonNull
  public final FontTextView tvDialogPermissionContent;

  @NonNull
  public final FontTextView tvDialogPermissionTitle;

  private DialogPermissionBinding(@NonNull CardView rootView,
      @NonNull FontAppCompatButton btnChoseNoRequire,
      @NonNull FontAppCompatButton btnChoseRequire,
      @NonNull FontTextView tvDialogPermissionContent,
      @NonNull FontTextView tvDialogPermissionTitle) {
    this.rootView = rootView;
    this.btnChoseNoRequire = btnChoseNoRequire;
    this.btnChoseRequire = btnChoseRequire;
    this.tvDialogPermissionContent = tvDialogPermissionContent;
    this.tvDialogPermissionTitle = tvDialogPermissionTitle;
  }

  /**
   * Returns the CardView that bind received; callers add it to a dialog or container themselves.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the CardView root itself; adding to
    // parent follows only if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_chose_no_require;
      // Lookups stop at the first miss. If btn_chose_no_require is absent, the block is left with
      // id set to it and the other three ids are never searched.
      FontAppCompatButton btnChoseNoRequire = ViewBindings.findChildViewById(rootView, id);
      if (btnChoseNoRequire == null) {
        break missingId;
      }

      id = R.id.btn_chose_require;
      FontAppCompatButton btnChoseRequire = ViewBindings.findChildViewById(rootView, id);
      if (btnChoseRequire == null) {
        break missingId;
      }

      id = R.id.tv_dialog_permission_content;
      FontTextView tvDialogPermissionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogPermissionContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_permission_title;
      FontTextView tvDialogPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogPermissionTitle == null) {
        break missingId;
      }

      return new DialogPermissionBinding((CardView) rootView, btnChoseNoRequire, btnChoseRequire,
          tvDialogPermissionContent, tvDialogPermissionTitle);
    }
    // The NullPointerException carries the name returned by getResourceName in package:type/entry
    // form. That name ends in id/btn_chose_require when only that button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
