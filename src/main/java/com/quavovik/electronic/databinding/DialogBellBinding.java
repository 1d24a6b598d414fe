/*
 * Binds the dialog_bell layout: a ConstraintLayout root with cancel and sure buttons, a TabLayout
 * and a ViewPager2. bind finds these four children in order and throws, naming the first missing
 * id. The resulting fields are final and are set once by the private constructor.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontAppCompatButton;

public final class DialogBellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontAppCompatButton btnChoseCancel;

  @NonNull
  public final FontAppCompatButton btnChoseSure;

  /**
   * Tab strip bound from tl_device; nothing in this binding links it to vp2Device, so callers have
   * to pair the two.
   */
  @NonNull
  public final TabLayout tlDevice;

  @NonNull
  public final ViewPager2 vp2Device;

  private DialogBellBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontAppCompatButton btnChoseCancel, @NonNull FontAppCompatButton btnChoseSure,
      @NonNull TabLayout tlDevice, @NonNull ViewPager2 vp2Device) {
    this.rootView = rootView;
    this.btnChoseCancel = btnChoseCancel;
    this.btnChoseSure = btnChoseSure;
    this.tlDevice = tlDevice;
    this.vp2Device = vp2Device;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only; the attach step below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBellBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Breaking out of this label skips the construction and reaches the exception below.
    missingId: {
      id = R.id.btn_chose_cancel;
      FontAppCompatButton btnChoseCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnChoseCancel == null) {
        break missingId;
      }

      id = R.id.btn_chose_sure;
      FontAppCompatButton btnChoseSure = ViewBindings.findChildViewById(rootView, id);
      if (btnChoseSure == null) {
        break missingId;
      }

      id = R.id.tl_device;
      // The type comes from the declared variable, so a view with id tl_device that is not a
      // TabLayout throws ClassCastException instead.
      TabLayout tlDevice = ViewBindings.findChildViewById(rootView, id);
      if (tlDevice == null) {
        break missingId;
      }

      id = R.id.vp2_device;
      ViewPager2 vp2Device = ViewBindings.findChildViewById(rootView, id);
      if (vp2Device == null) {
        break missingId;
      }

      return new DialogBellBinding((ConstraintLayout) rootView, btnChoseCancel, btnChoseSure,
          tlDevice, vp2Device);
    }
    // Example: a layout lacking btn_chose_sure yields Missing required view with ID:
    // com.quavovik.electronic:id/btn_chose_sure, and tl_device and vp2_device are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
