// Stand-in for BluetoothKit (com.inuker.bluetooth.library), written from the app's calls: only what it uses.
package com.inuker.bluetooth.library.connect.listener;

public interface BluetoothStateListener {
    void onBluetoothStateChanged(boolean enabled);
}
