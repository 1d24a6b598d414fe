/*
 * Immutable pairing of a Bluetooth device with one Battery reading, both set once in the
 * constructor.
 */
package com.quavovik.electronic.ui.bean;

import android.bluetooth.BluetoothDevice;

import com.quavovik.electronic.api.watch.Battery;

/**
 * A battery report of one watch.
 */
public class DevicePowerMsg {
    private final BluetoothDevice device;
    private final Battery battery;

    public DevicePowerMsg(BluetoothDevice device, Battery battery) {
        this.device = device;
        this.battery = battery;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public Battery getBattery() {
        return battery;
    }

    @Override
    public String toString() {
        // For logging; each part prints through its own toString, and a null part shows as null.
        return "DevicePowerMsg{device=" + device + ", battery=" + battery + "}";
    }
}
