/*
 * Holds the per-connection state of one BLE device: its address, an MTU that starts at 20, the
 * connect time, and an optional WriteQueue that sends writes through the shared BluetoothClient.
 * startSendDataThread must run before addSendTask, which otherwise returns false.
 * stopSendDataThread shuts the queue down and clears it, so a later start creates a fresh one.
 */
package com.quavovik.electronic.api.bluetooth;

import com.inuker.bluetooth.library.BluetoothClient;
import com.quavovik.electronic.api.bluetooth.interfaces.OnWriteDataCallback;
import com.quavovik.electronic.api.bluetooth.queue.WriteQueue;

import java.util.UUID;

public class BleDevice {

    private final String tag = "BleManager";
    private final String mac;
    private int mtu = 20;
    private long connectedTime;
    private BluetoothClient mClient;
    private WriteQueue sendDataThread;

    public BleDevice(String mac, BluetoothClient client) {
        this.mac = mac;
        this.mClient = client;
    }


    public String getMac() {
        return mac;
    }

    public int getMtu() {
        return mtu;
    }

    public void setMtu(int mtu) {
        this.mtu = mtu;
    }

    public long getConnectedTime() {
        return connectedTime;
    }

    public void setConnectedTime(long connectedTime) {
        this.connectedTime = connectedTime;
    }

    /**
     * Calling this again while a queue exists keeps the existing queue.
     */
    public void startSendDataThread() {
        if (sendDataThread == null) {
            sendDataThread = new WriteQueue(mClient);
        }
    }

    public void stopSendDataThread() {
        if (sendDataThread != null) {
            sendDataThread.shutDown();
            sendDataThread = null;
        }
    }

    /**
     * The queue splits data by the MTU from BluetoothHelper, not by this object's mtu field;
     * returns false when no queue is running.
     */
    public boolean addSendTask(UUID serviceUUID, UUID characteristicUUID, byte[] task, OnWriteDataCallback callback) {
        if (sendDataThread != null) {
            return sendDataThread.addSendDataTask(mac, serviceUUID, characteristicUUID, task, callback);
        }
        return false;
    }

    @Override
    public String toString() {
        return "BleDevice{" +
                ", mac=" + mac +
                ", mtu=" + mtu +
                ", connectedTime=" + connectedTime +
                ", sendDataThread=" + sendDataThread +
                '}';
    }
}
