/*
 * Receives, per device, whether one queued write succeeded and the bytes it sent.
 */
package com.clj.fastble.queue;

import com.clj.fastble.data.BleDevice;

import java.util.UUID;

public interface OnWriteDataCallback {

    void onBleResult(BleDevice bleDevice, UUID serviceUUID, UUID characteristicUUID, boolean isSuccess, byte[] writeData);
}
