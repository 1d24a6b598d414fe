/*
 * Contract for a BLE link: report the MTU and write bytes to a service characteristic, returning a
 * boolean.
 */
package com.quavovik.electronic.ota.ble.interfaces;

import android.bluetooth.BluetoothGatt;

import java.util.UUID;

public interface IBleOp {

    int getBleMtu();

    boolean writeDataByBle(BluetoothGatt gatt, UUID serviceUUID, UUID characteristicUUID, byte[] data);
}
