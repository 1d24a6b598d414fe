/*
 * Listener for SPP-side Bluetooth events: adapter on or off, discovery start and stop, each found
 * device with its RSSI, connection status per device and UUID, and incoming data.
 */
package com.quavovik.electronic.ota.spp.interfaces;

import android.bluetooth.BluetoothDevice;

import java.util.UUID;

/**
 * spp相关事件回调
 */
public interface ISppEventCallback {

    void onAdapterChange(boolean enable);

    void onDiscoveryDevice(BluetoothDevice device, int rssi);

    void onDiscoveryDeviceChange(boolean start);

    void onSppConnection(BluetoothDevice device, UUID uuid, int status);

    void onReceiveSppData(BluetoothDevice device, UUID uuid, byte[] data);
}
