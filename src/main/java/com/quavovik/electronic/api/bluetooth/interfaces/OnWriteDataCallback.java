/*
 * Reports the outcome of one BLE write, with the address, UUIDs and bytes written.
 */
package com.quavovik.electronic.api.bluetooth.interfaces;

import java.util.UUID;

public interface OnWriteDataCallback {
    void onBleResult(String bleAddress, UUID serviceUUID, UUID characterUUID, boolean success, byte[] data);
}
