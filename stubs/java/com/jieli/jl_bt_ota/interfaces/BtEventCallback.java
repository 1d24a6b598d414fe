// Stand-in for Jieli OTA SDK (jl_bt_ota), written from the app's calls: only what it uses.
package com.jieli.jl_bt_ota.interfaces;

import android.bluetooth.BluetoothDevice;

/** OTA link events: status 1 connected, 0 disconnected. */
public abstract class BtEventCallback {
    public void onConnection(BluetoothDevice device, int status) {
    }

    public void onMandatoryUpgrade(BluetoothDevice device) {
    }
}
