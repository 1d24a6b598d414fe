package com.quavovik.electronic.ui.bean;

import android.bluetooth.BluetoothDevice;

/**
 * The result of initialising a watch's file system: 0 is success, any other value an error code.
 */
public class WatchStatus {
    private final BluetoothDevice device;
    private final int exception;

    public WatchStatus(BluetoothDevice device, int exception) {
        this.device = device;
        this.exception = exception;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public int getException() {
        return exception;
    }
}
