package com.quavovik.electronic.ui.bean;

import android.bluetooth.BluetoothDevice;

/**
 * A device and its connection status, as the view model that posts it defines the status.
 */
public class DeviceConnectionData {
    private final BluetoothDevice device;
    private final int status;

    public DeviceConnectionData(BluetoothDevice device, int status) {
        this.device = device;
        this.status = status;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "DeviceConnectionData{device=" + device + ", status=" + status + "}";
    }
}
