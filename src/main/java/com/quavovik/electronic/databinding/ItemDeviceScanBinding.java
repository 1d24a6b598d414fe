/*
 * Gives typed access to the product image and the connect-status, address and name texts of the
 * item_device_scan layout, whose root is a ConstraintLayout. Both inflate methods inflate the
 * layout without letting the inflater attach it and then call bind, which also accepts a view
 * inflated elsewhere. bind looks up the four children in a fixed order, calls the private
 * constructor only when all are present, and otherwise throws a NullPointerException naming the
 * first one missing.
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

public final class ItemDeviceScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemScanDeviceProductImage;

  @NonNull
  public final FontTextView tvItemScanDeviceConnectStatus;

  @NonNull
  public final FontTextView tvItemScanDeviceMac;

  @NonNull
  public final FontTextView tvItemScanDeviceName;

  private ItemDeviceScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemScanDeviceProductImage,
      @NonNull FontTextView tvItemScanDeviceConnectStatus,
      @NonNull FontTextView tvItemScanDeviceMac, @NonNull FontTextView tvItemScanDeviceName) {
    this.rootView = rootView;
    this.ivItemScanDeviceProductImage = ivItemScanDeviceProductImage;
    this.tvItemScanDeviceConnectStatus = tvItemScanDeviceConnectStatus;
    this.tvItemScanDeviceMac = tvItemScanDeviceMac;
    this.tvItemScanDeviceName = tvItemScanDeviceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets it supply layout params for the root, while the actual attach is a
   * separate addView call made only when attachToParent is true; with a null parent that call
   * throws NullPointerException.
   */
  @NonNull
  public static ItemDeviceScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is product image, connect status, address, name; if both the address and
    // name texts are absent, the walk stops at tv_item_scan_device_mac and that id is reported,
    // because the name is never looked up.
    missingId: {
      id = R.id.iv_item_scan_device_product_image;
      ImageView ivItemScanDeviceProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemScanDeviceProductImage == null) {
        break missingId;
      }

      id = R.id.tv_item_scan_device_connect_status;
      FontTextView tvItemScanDeviceConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvItemScanDeviceConnectStatus == null) {
        break missingId;
      }

      id = R.id.tv_item_scan_device_mac;
      FontTextView tvItemScanDeviceMac = ViewBindings.findChildViewById(rootView, id);
      if (tvItemScanDeviceMac == null) {
        break missingId;
      }

      id = R.id.tv_item_scan_device_name;
      FontTextView tvItemScanDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemScanDeviceName == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the lookups only search beneath it; the
      // cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemDeviceScanBinding((ConstraintLayout) rootView, ivItemScanDeviceProductImage,
          tvItemScanDeviceConnectStatus, tvItemScanDeviceMac, tvItemScanDeviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
