/*
 * Gives a Bluetooth device's name for display, falling back to its MAC address when the connect
 * permission is missing or the device reports no name. A null device gives null.
 */
package com.quavovik.electronic.utils;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

public class ScanDeviceUtils {

    public static String getDeviceName(BluetoothDevice target, Context context){
        String name = null;
        if (target == null) return null;
        if (!PermissionUtils.isHasConnectPermission(context)) {
            return target.getAddress();
        }

        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            return target.getAddress();
        }
        name = target.getName();
        if (name == null) {
            name = target.getAddress();
        }
        return name;
    }
}
