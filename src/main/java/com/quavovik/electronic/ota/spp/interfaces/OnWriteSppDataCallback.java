/*
 * Callback receiving the outcome of an SPP exchange for one device and UUID, with a boolean flag
 * and the bytes.
 */
package com.quavovik.electronic.ota.spp.interfaces;

import android.bluetooth.BluetoothDevice;

import java.util.UUID;

/**
 * spp写入数据回调
 */
public interface OnWriteSppDataCallback {
    void onSppResult(BluetoothDevice device, UUID uuid, boolean write, byte[] value);
}
