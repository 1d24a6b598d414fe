/*
 * Callback that receives a BLE result for one device, service and characteristic, with a boolean
 * flag and the byte value.
 */
package com.quavovik.electronic.ota.ble.interfaces;

import android.bluetooth.BluetoothDevice;

import java.util.UUID;

public interface OnWriteDataCallback {
    void onBleResult(BluetoothDevice device, UUID serviceUUID, UUID characteristicUUID, boolean write, byte[] value);
}
