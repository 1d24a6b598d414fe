/*
 * Wraps the empty-device layout in an object holding typed references to its buttons, images,
 * battery views and device text views. Both inflate overloads funnel into bind, which may also be
 * given an already inflated view. bind looks up thirteen children one by one and builds the object
 * only when all are found. clItemContainer is not looked up but is the root itself, so it and
 * getRoot return the same view.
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

/**
 *  空设备布局
 */
@SuppressWarnings("all")
public final class ViewEmptyDeviceBinding implements ViewBinding {
    /**
     * Backing field for getRoot; bind stores the view it was given here after casting it to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FontAppCompatButton btnDeviceAdd;

    @NonNull
    public final FontAppCompatButton btnGamerAdd;

    /**
     * Aliases the root view rather than a separate child, because bind assigns it from the cast
     * root.
     */
    @NonNull
    public final ConstraintLayout clItemContainer;

    @NonNull
    public final ImageView ivBattery;

    /**
     * Typed as FontTextView, so it takes text rather than an image.
     */
    @NonNull
    public final FontTextView ivBatteryValue;

    @NonNull
    public final ImageView ivDeviceImage;

    @NonNull
    public final ImageView ivDeviceNoConnected;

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

    private ViewEmptyDeviceBinding(@NonNull ConstraintLayout rootView,
            @NonNull FontAppCompatButton btnDeviceAdd, @NonNull FontAppCompatButton btnGamerAdd,
            @NonNull ConstraintLayout clItemContainer, @NonNull ImageView ivBattery,
            @NonNull FontTextView ivBatteryValue, @NonNull ImageView ivDeviceImage,
            @NonNull ImageView ivDeviceNoConnected, @NonNull ProgressBar pbDeviceBattery,
            @NonNull RelativeLayout rlBatteryContainer, @NonNull FontTextView tvDeviceAppVersion,
            @NonNull FontTextView tvDeviceBattery, @NonNull FontTextView tvDeviceConnectStatus,
            @NonNull FontTextView tvDeviceMacAddress, @NonNull FontTextView tvDeviceName) {
        this.rootView = rootView;
        this.btnDeviceAdd = btnDeviceAdd;
        this.btnGamerAdd = btnGamerAdd;
        this.clItemContainer = clItemContainer;
        this.ivBattery = ivBattery;
        this.ivBatteryValue = ivBatteryValue;
        this.ivDeviceImage = ivDeviceImage;
        this.ivDeviceNoConnected = ivDeviceNoConnected;
        this.pbDeviceBattery = pbDeviceBattery;
        this.rlBatteryContainer = rlBatteryContainer;
        this.tvDeviceAppVersion = tvDeviceAppVersion;
        this.tvDeviceBattery = tvDeviceBattery;
        this.tvDeviceConnectStatus = tvDeviceConnectStatus;
        this.tvDeviceMacAddress = tvDeviceMacAddress;
        this.tvDeviceName = tvDeviceName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewEmptyDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, giving a detached root with no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewEmptyDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only so the inflater can build layout params matching it. Attach stays
        // false here and the view is added manually below, so attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.view_empty_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewEmptyDeviceBinding bind(@NonNull View rootView) {
        // Each lookup writes its id first, so when one returns null the break leaves id on that
        // view. Checks run in declaration order, so if both tv_device_battery and tv_device_name
        // are missing, the error names tv_device_battery.
        int id;
        missingId:
        {
            id = R.id.btn_device_add;
            FontAppCompatButton btnDeviceAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnDeviceAdd == null) {
                break missingId;
            }

            id = R.id.btn_gamer_add;
            FontAppCompatButton btnGamerAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnGamerAdd == null) {
                break missingId;
            }

            // Taken from the root by cast instead of a lookup. A root that is not a
            // ConstraintLayout throws ClassCastException here, after the two button checks have
            // already passed.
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

            id = R.id.iv_device_no_connected;
            ImageView ivDeviceNoConnected = ViewBindings.findChildViewById(rootView, id);
            if (ivDeviceNoConnected == null) {
                break missingId;
            }

            id = R.id.pb_device_battery;
            // ViewBindings.findChildViewById is generic, so the result is typed by the assignment.
            // A child with this id but a different class would fail with a ClassCastException
            // rather than reach the null check.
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

            // Every argument here was either null-checked above or is the cast root, matching the
            // @NonNull contract on each field.
            return new ViewEmptyDeviceBinding((ConstraintLayout) rootView, btnDeviceAdd,
                    btnGamerAdd, clItemContainer, ivBattery, ivBatteryValue, ivDeviceImage,
                    ivDeviceNoConnected, pbDeviceBattery, rlBatteryContainer, tvDeviceAppVersion,
                    tvDeviceBattery, tvDeviceConnectStatus, tvDeviceMacAddress, tvDeviceName);
        }
        // getResourceName converts the stored numeric id into its full resource name for the
        // exception message. The NullPointerException signals a layout missing a required child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
