// Stand-in for BluetoothKit (com.inuker.bluetooth.library), written from the app's calls: only what it uses.
package com.inuker.bluetooth.library.connect.response;

import java.util.List;
import java.util.UUID;

/** code 0 connected; services: the GATT services found. */
public interface BleConnectResponse {
    void onResponse(int code, List<UUID> services);
}
