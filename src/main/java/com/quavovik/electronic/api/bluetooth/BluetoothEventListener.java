/*
 * Callbacks for Bluetooth events. Every method here has an empty body, so a subclass overrides
 * only what it needs and ignores the rest. BtEventCbManager calls each one with the same arguments
 * for every registered listener.
 */
package com.quavovik.electronic.api.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

import com.jieli.bluetooth_connect.bean.ErrorInfo;
import com.jieli.bluetooth_connect.bean.ble.BleScanMessage;
import com.jieli.bluetooth_connect.bean.history.HistoryRecord;

/**
 * Bluetooth events as BluetoothHelper reports them, on the main thread. Override what is needed.
 */
public abstract class BluetoothEventListener {

    public void onAdapterStatus(boolean bEnabled) {
    }

    public void onBtDiscoveryStatus(boolean bBle, boolean bStart) {
    }

    public void onBtDiscovery(BluetoothDevice device, BleScanMessage bleScanMessage) {
    }

    public void onBtDeviceConnectStatus(BluetoothDevice device, int status) {
    }

    public void onSwitchConnectedDevice(BluetoothDevice device) {
    }

    public void onHistoryRecord(int op, HistoryRecord record) {
    }

    public void onError(ErrorInfo error) {
    }

    /**
     * status: 0 disconnected, 1 connecting, 2 connected (after authentication).
     */
    public void onConnection(BluetoothDevice device, int status) {
    }

    public void onBleMtuChange(BluetoothGatt gatt, int mtu, int status) {
    }

    /**
     * BtEventCbManager passes this same array to every listener, so any change one listener makes
     * to it is seen by the listeners after it.
     */
    public void onReceiveData(BluetoothDevice device, byte[] data) {
    }
}
