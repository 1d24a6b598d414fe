package com.quavovik.electronic.utils;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * Bluetooth adapter helpers for the screens.
 */
public class BluetoothUtils {

    public static boolean isBluetoothEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /** Asks the user to turn Bluetooth on; false when the phone has no Bluetooth. */
    public static boolean enableBluetooth(Context context) {
        if (BluetoothAdapter.getDefaultAdapter() == null) return false;
        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (SecurityException | android.content.ActivityNotFoundException e) {
            return false;
        }
    }

    /** "[name, address]" of a device for the log; the name only when it may be read. */
    public static String printBtDeviceInfo(Context context, BluetoothDevice device) {
        if (device == null) return "null";
        String name = null;
        boolean allowed = context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                || ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
        if (allowed) {
            try {
                name = device.getName();
            } catch (SecurityException ignored) {
                // no permission: the name is left out
            }
        }
        return "[" + name + ", " + device.getAddress() + "]";
    }
}
