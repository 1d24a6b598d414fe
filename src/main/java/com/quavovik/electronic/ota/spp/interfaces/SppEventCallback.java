/*
 * Adapter for ISppEventCallback whose five methods all do nothing, so a subclass overrides only
 * the events it needs; being abstract, it must be subclassed even when every default is kept.
 */
package com.quavovik.electronic.ota.spp.interfaces;

import android.bluetooth.BluetoothDevice;

import java.util.UUID;

/**
 * spp相关事件监听器
 */
public abstract class SppEventCallback implements ISppEventCallback {
    @Override
    public void onAdapterChange(boolean enable) {
    }

    @Override
    public void onSppConnection(BluetoothDevice device, UUID uuid, int status) {
    }

    @Override
    public void onReceiveSppData(BluetoothDevice device, UUID uuid, byte[] data) {
    }

    @Override
    public void onDiscoveryDeviceChange(boolean start) {
    }

    @Override
    public void onDiscoveryDevice(BluetoothDevice device, int rssi) {
    }
}
