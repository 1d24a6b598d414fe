// Stand-in for BluetoothKit (com.inuker.bluetooth.library), written from the app's calls: only what it uses.
package com.inuker.bluetooth.library.connect.listener;

/** Link state of one device: 16 connected, 32 disconnected. */
public interface BleConnectStatusListener {
    void onConnectStatusChanged(String mac, int status);
}
