/*
 * Gives typed access to the fifteen views of the item_device_history layout: three buttons, the
 * image and battery views, a battery container and six text views, under a ConstraintLayout root.
 * Both inflate methods inflate the layout without letting the inflater attach it and pass the
 * result to bind, which a caller can also use on an existing view. bind runs fourteen child
 * lookups in a fixed order, takes the root itself as clItemContainer, and calls the private
 * constructor only after every lookup has succeeded; the first failed lookup throws a
 * NullPointerException that names it.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontAppCompatButton;
import com.quavovik.electronic.widget.FontTextView;

public final class ItemDeviceHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontAppCompatButton btnDeviceReconnect;

  @NonNull
  public final FontAppCompatButton btnDeviceUnbind;

  @NonNull
  public final FontAppCompatButton btnGamerAdd;

  /**
   * Refers to the same object as rootView, so changes made through clItemContainer are changes to
   * the view returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout clItemContainer;

  @NonNull
  public final ImageView ivBattery;

  /**
   * Holds a FontTextView despite its iv prefix, so it is driven through text methods, not image
   * methods.
   */
  @NonNull
  public final FontTextView ivBatteryValue;

  @NonNull
  public final ImageView ivDeviceImage;

  @NonNull
  public final ProgressBar pbDeviceBattery;

  @NonNull
  public final RelativeLayout rlBatteryContainer;

  @NonNull
  public final FontTextView tvDeviceAppVersion;

  @NonNull
  public final FontTextView tvDeviceBattery;

  @NonNull
  public final FontTextView tvDeviceConnectStatus;

  @NonNull
  public final FontTextView tvDeviceMacAddress;

  @NonNull
  public final FontTextView tvDeviceName;

  @NonNull
  public final FontTextView tvEditName;

  /**
   * Private, so bind is the only way an instance is built, and its null checks mean every argument
   * is a view that was found.
   */
  private ItemDeviceHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontAppCompatButton btnDeviceReconnect, @NonNull FontAppCompatButton btnDeviceUnbind,
      @NonNull FontAppCompatButton btnGamerAdd, @NonNull ConstraintLayout clItemContainer,
      @NonNull ImageView ivBattery, @NonNull FontTextView ivBatteryValue,
      @NonNull ImageView ivDeviceImage, @NonNull ProgressBar pbDeviceBattery,
      @NonNull RelativeLayout rlBatteryContainer, @NonNull FontTextView tvDeviceAppVersion,
      @NonNull FontTextView tvDeviceBattery, @NonNull FontTextView tvDeviceConnectStatus,
      @NonNull FontTextView tvDeviceMacAddress, @NonNull FontTextView tvDeviceName,
      @NonNull FontTextView tvEditName) {
    this.rootView = rootView;
    this.btnDeviceReconnect = btnDeviceReconnect;
    this.btnDeviceUnbind = btnDeviceUnbind;
    this.btnGamerAdd = btnGamerAdd;
    this.clItemContainer = clItemContainer;
    this.ivBattery = ivBattery;
    this.ivBatteryValue = ivBatteryValue;
    this.ivDeviceImage = ivDeviceImage;
    this.pbDeviceBattery = pbDeviceBattery;
    this.rlBatteryContainer = rlBatteryContainer;
    this.tvDeviceAppVersion = tvDeviceAppVersion;
    this.tvDeviceBattery = tvDeviceBattery;
    this.tvDeviceConnectStatus = tvDeviceConnectStatus;
    this.tvDeviceMacAddress = tvDeviceMacAddress;
    this.tvDeviceName = tvDeviceName;
    this.tvEditName = tvEditName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means no layout params are built for the root, so layout_ attributes on the XML
   * root take effect only once the view is added to a parent.
   */
  @NonNull
  public static ItemDeviceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the root is added with addView only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_device_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Fourteen lookups run in the order below and stop at the first miss; a layout lacking only
    // tv_edit_name runs all thirteen earlier lookups before failing, and one lacking both
    // btn_gamer_add and tv_device_name reports btn_gamer_add.
    missingId: {
      id = R.id.btn_device_reconnect;
      FontAppCompatButton btnDeviceReconnect = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceReconnect == null) {
        break missingId;
      }

      id = R.id.btn_device_unbind;
      FontAppCompatButton btnDeviceUnbind = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceUnbind == null) {
        break missingId;
      }

      id = R.id.btn_gamer_add;
      FontAppCompatButton btnGamerAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnGamerAdd == null) {
        break missingId;
      }

      // findChildViewById only searches beneath the root, so the root's own id is bound by casting
      // rootView; this throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout clItemContainer = (ConstraintLayout) rootView;

      id = R.id.iv_battery;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.iv_battery_value;
      FontTextView ivBatteryValue = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryValue == null) {
        break missingId;
      }

      id = R.id.iv_device_image;
      ImageView ivDeviceImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceImage == null) {
        break missingId;
      }

      id = R.id.pb_device_battery;
      ProgressBar pbDeviceBattery = ViewBindings.findChildViewById(rootView, id);
      if (pbDeviceBattery == null) {
        break missingId;
      }

      id = R.id.rl_battery_container;
      RelativeLayout rlBatteryContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlBatteryContainer == null) {
        break missingId;
      }

      id = R.id.tv_device_app_version;
      FontTextView tvDeviceAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_device_battery;
      FontTextView tvDeviceBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceBattery == null) {
        break missingId;
      }

      id = R.id.tv_device_connect_status;
      FontTextView tvDeviceConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceConnectStatus == null) {
        break missingId;
      }

      id = R.id.tv_device_mac_address;
      FontTextView tvDeviceMacAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceMacAddress == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      FontTextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_edit_name;
      FontTextView tvEditName = ViewBindings.findChildViewById(rootView, id);
      if (tvEditName == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order; many of them share the
      // FontTextView type, so swapping two would still compile but bind each field to the wrong
      // view.
      return new ItemDeviceHistoryBinding((ConstraintLayout) rootView, btnDeviceReconnect,
          btnDeviceUnbind, btnGamerAdd, clItemContainer, ivBattery, ivBatteryValue, ivDeviceImage,
          pbDeviceBattery, rlBatteryContainer, tvDeviceAppVersion, tvDeviceBattery,
          tvDeviceConnectStatus, tvDeviceMacAddress, tvDeviceName, tvEditName);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message and
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
