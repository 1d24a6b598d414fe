/*
 * Inflates or wraps the dialog_pop_menu layout, holding a ConstraintLayout root, two FontTextView
 * entries and a plain View. bind resolves the three ids in order and passes them to the private
 * constructor only when none is missing; otherwise it throws naming the first absent one.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontTextView;

public final class DialogPopMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView tvPopMenuAddDevice;

  @NonNull
  public final FontTextView tvPopMenuScanQr;

  /**
   * Held as plain View, so whatever class carries view_pop_menu_line in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View viewPopMenuLine;

  private DialogPopMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView tvPopMenuAddDevice, @NonNull FontTextView tvPopMenuScanQr,
      @NonNull View viewPopMenuLine) {
    this.rootView = rootView;
    this.tvPopMenuAddDevice = tvPopMenuAddDevice;
    this.tvPopMenuScanQr = tvPopMenuScanQr;
    this.viewPopMenuLine = viewPopMenuLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned view is the ConstraintLayout root that bind
    // casts.
    View root = inflater.inflate(R.layout.dialog_pop_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_pop_menu_add_device;
      // If tv_pop_menu_add_device is absent, the block is left with id still set to it. The
      // exception then names that id, and the other two are not searched.
      FontTextView tvPopMenuAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvPopMenuAddDevice == null) {
        break missingId;
      }

      id = R.id.tv_pop_menu_scan_qr;
      FontTextView tvPopMenuScanQr = ViewBindings.findChildViewById(rootView, id);
      if (tvPopMenuScanQr == null) {
        break missingId;
      }

      id = R.id.view_pop_menu_line;
      View viewPopMenuLine = ViewBindings.findChildViewById(rootView, id);
      if (viewPopMenuLine == null) {
        break missingId;
      }

      return new DialogPopMenuBinding((ConstraintLayout) rootView, tvPopMenuAddDevice,
          tvPopMenuScanQr, viewPopMenuLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
