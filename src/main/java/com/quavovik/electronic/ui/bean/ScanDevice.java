/*
 * Pairs a scanned BluetoothDevice with its advertisement and a mutable connection status. The
 * device and advertisement are fixed at construction, and only the status changes afterwards.
 * Identity depends on the device address alone, so two results for the same watch collapse into
 * one in sets and list lookups.
 */
package com.quavovik.electronic.ui.bean;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth_connect.bean.ble.BleScanMessage;

import java.util.Objects;

/**
 * A device found by a scan, with its advertisement and connection status (a BluetoothProfile
 * state). Two results of the same device are equal.
 */
public class ScanDevice {
    private final BluetoothDevice device;
    private final BleScanMessage bleScanMessage;
    private int connectStatus;

    public ScanDevice(BluetoothDevice device, BleScanMessage bleScanMessage) {
        this.device = device;
        this.bleScanMessage = bleScanMessage;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public BleScanMessage getBleScanMessage() {
        return bleScanMessage;
    }

    public int getConnectStatus() {
        return connectStatus;
    }

    public void setConnectStatus(int connectStatus) {
        this.connectStatus = connectStatus;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ScanDevice)) return false;
        ScanDevice that = (ScanDevice) o;
        // Addresses compare case-insensitively, so an address in lower case equals the same
        // address in upper case. A result without a device equals no other result, only itself.
        return device != null && that.device != null && device.getAddress().equalsIgnoreCase(that.device.getAddress());
    }

    @Override
    public int hashCode() {
        // Upper-casing the address keeps equal results on the same hash, matching the
        // case-insensitive equals above.
        return Objects.hash(device == null ? null : device.getAddress().toUpperCase());
    }
}
