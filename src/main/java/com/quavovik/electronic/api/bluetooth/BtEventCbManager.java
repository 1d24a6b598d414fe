/*
 * Fans each Bluetooth event out to the registered listeners in the order they were added. Each
 * public event method wraps one listener call in a Consumer and passes it to callback. callback
 * runs the loop at once when it is already on the main thread, and otherwise posts it to a
 * main-looper Handler. destroy drops both the listeners and any posted events that have not run
 * yet.
 */
package com.quavovik.electronic.api.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.os.Handler;
import android.os.Looper;

import com.jieli.bluetooth_connect.bean.ErrorInfo;
import com.jieli.bluetooth_connect.bean.ble.BleScanMessage;
import com.jieli.bluetooth_connect.bean.history.HistoryRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * Hands each BluetoothHelper event to every registered listener, in order, on the main thread.
 */
public class BtEventCbManager {
    /**
     * Copy-on-write, so adding or removing a listener from another thread, or inside a callback,
     * never breaks a loop that is running; that loop keeps the snapshot it started with.
     */
    private final List<BluetoothEventListener> mListeners = new CopyOnWriteArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Returns a copy, so changing the result does not change the registered listeners.
     */
    public ArrayList<BluetoothEventListener> getListeners() {
        return new ArrayList<>(mListeners);
    }

    public void addBluetoothEventListener(BluetoothEventListener listener) {
        // Null is ignored, and contains uses equals, so a listener equal to one already registered
        // is not added a second time.
        if (listener != null && !mListeners.contains(listener)) mListeners.add(listener);
    }

    public void removeBluetoothEventListener(BluetoothEventListener listener) {
        mListeners.remove(listener);
    }

    public void onBtDiscoveryStatus(boolean bBle, boolean bStart) {
        callback(l -> l.onBtDiscoveryStatus(bBle, bStart));
    }

    public void onBtDiscovery(BluetoothDevice device, BleScanMessage bleScanMessage) {
        callback(l -> l.onBtDiscovery(device, bleScanMessage));
    }

    public void onBtDeviceConnectStatus(BluetoothDevice device, int status) {
        callback(l -> l.onBtDeviceConnectStatus(device, status));
    }

    public void onSwitchConnectedDevice(BluetoothDevice device) {
        callback(l -> l.onSwitchConnectedDevice(device));
    }

    public void onHistoryRecord(int op, HistoryRecord record) {
        callback(l -> l.onHistoryRecord(op, record));
    }

    public void onError(ErrorInfo error) {
        callback(l -> l.onError(error));
    }

    public void onConnection(BluetoothDevice device, int status) {
        callback(l -> l.onConnection(device, status));
    }

    public void onBleMtuChange(BluetoothGatt gatt, int mtu, int status) {
        callback(l -> l.onBleMtuChange(gatt, mtu, status));
    }

    public void onReceiveData(BluetoothDevice device, byte[] data) {
        callback(l -> l.onReceiveData(device, data));
    }

    /**
     * Posted loops that have not run yet are removed. A loop that is already running finishes over
     * its own snapshot.
     */
    public void destroy() {
        mListeners.clear();
        mHandler.removeCallbacksAndMessages(null);
    }

    private void callback(Consumer<BluetoothEventListener> event) {
        // The list is read when the Runnable runs, not when it is posted. A listener added between
        // those two moments still receives the event.
        Runnable r = () -> {
            for (BluetoothEventListener listener : mListeners) event.accept(listener);
        };
        // On the main thread, listeners run before the event method returns. From any other
        // thread, they run later and the method returns at once.
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else mHandler.post(r);
    }
}
