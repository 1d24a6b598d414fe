package com.quavovik.electronic.ui.model;

import android.bluetooth.BluetoothDevice;

import com.quavovik.electronic.api.bluetooth.BluetoothHelper;
import com.quavovik.electronic.base.BaseViewModel;

/**
 * Base of the view models that use the Bluetooth link: the connected device and its state.
 */
public class BluetoothViewModel extends BaseViewModel {
    public final BluetoothHelper bluetoothManager = BluetoothHelper.getInstance();

    public boolean isConnected() {
        return getConnectedDevice() != null;
    }

    public BluetoothDevice getConnectedDevice() {
        return bluetoothManager.getConnectedBtDevice();
    }

    /** Whether device is the connected device the app is using. */
    public boolean isUsingDevice(BluetoothDevice device) {
        return device != null && bluetoothManager.isUsedBtDevice(device);
    }

    public boolean isConnectedDevice(BluetoothDevice device) {
        return bluetoothManager.isConnectedBtDevice(device);
    }

    /** 0 disconnected, 1 connecting, 2 connected. */
    public int getDeviceConnection(BluetoothDevice device) {
        return bluetoothManager.getConnectionStatus(device);
    }

    /** Drops the phone's classic audio and call links (HFP, A2DP) to the device. */
    public void disconnectByProfiles(BluetoothDevice device) {
        if (device != null) bluetoothManager.getBluetoothOp().disconnectByProfiles(device);
    }

    public void disconnectDevice(BluetoothDevice device) {
        bluetoothManager.disconnectDevice(device);
    }
}
