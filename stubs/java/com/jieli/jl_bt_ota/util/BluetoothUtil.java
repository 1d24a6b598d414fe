// Stand-in for Jieli OTA SDK (jl_bt_ota), written from the app's calls: only what it uses.
package com.jieli.jl_bt_ota.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

public class BluetoothUtil {

    public static BluetoothDevice getRemoteDevice(String address) {
        BluetoothAdapter a = BluetoothAdapter.getDefaultAdapter();
        return a == null || !BluetoothAdapter.checkBluetoothAddress(address) ? null : a.getRemoteDevice(address);
    }

    public static BluetoothDevice getRemoteDevice(Context context, String address) {
        return getRemoteDevice(address);
    }

    public static String printBtDeviceInfo(Context context, BluetoothDevice device) {
        return device == null ? "null" : device.getAddress();
    }
}
