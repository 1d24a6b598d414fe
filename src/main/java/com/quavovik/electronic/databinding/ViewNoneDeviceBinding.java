/*
 * Wraps the view_none_device layout and exposes an image view, two text views and the root
 * container as fields. inflate builds the tree and passes its root to bind, which checks the three
 * children by id. bind throws a NullPointerException naming the first missing child; otherwise it
 * builds the binding.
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

public final class ViewNoneDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private root: bind assigns the cast root view to this field rather than
   * looking it up.
   */
  @NonNull
  public final ConstraintLayout clNoneDeviceContainer;

  @NonNull
  public final ImageView ivNoneDeviceImg;

  @NonNull
  public final FontTextView tvNoneDeviceAddDevice;

  @NonNull
  public final FontTextView tvNoneDeviceContent;

  private ViewNoneDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNoneDeviceContainer, @NonNull ImageView ivNoneDeviceImg,
      @NonNull FontTextView tvNoneDeviceAddDevice, @NonNull FontTextView tvNoneDeviceContent) {
    this.rootView = rootView;
    this.clNoneDeviceContainer = clNoneDeviceContainer;
    this.ivNoneDeviceImg = ivNoneDeviceImg;
    this.tvNoneDeviceAddDevice = tvNoneDeviceAddDevice;
    this.tvNoneDeviceContent = tvNoneDeviceContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoneDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoneDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not parent; parent still
    // provides layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_none_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoneDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Cast before the lookups, so a root of another type throws ClassCastException before any
      // missing child can be reported.
      ConstraintLayout clNoneDeviceContainer = (ConstraintLayout) rootView;

      id = R.id.iv_none_device_img;
      ImageView ivNoneDeviceImg = ViewBindings.findChildViewById(rootView, id);
      if (ivNoneDeviceImg == null) {
        break missingId;
      }

      // If both the image and this text view were missing, the message names iv_none_device_img,
      // since lookups stop at the first miss.
      id = R.id.tv_none_device_add_device;
      FontTextView tvNoneDeviceAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvNoneDeviceAddDevice == null) {
        break missingId;
      }

      id = R.id.tv_none_device_content;
      FontTextView tvNoneDeviceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoneDeviceContent == null) {
        break missingId;
      }

      return new ViewNoneDeviceBinding((ConstraintLayout) rootView, clNoneDeviceContainer,
          ivNoneDeviceImg, tvNoneDeviceAddDevice, tvNoneDeviceContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
