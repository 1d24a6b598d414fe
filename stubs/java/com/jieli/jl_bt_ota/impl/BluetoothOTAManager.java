// Stand-in for Jieli OTA SDK (jl_bt_ota), written from the app's calls: only what it uses.
package com.jieli.jl_bt_ota.impl;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jieli.jl_bt_ota.interfaces.BtEventCallback;
import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback;
import com.jieli.jl_bt_ota.model.BluetoothOTAConfigure;
import com.jieli.jl_bt_ota.model.base.BaseError;
import com.jieli.jl_rcsp.impl.RcspFrame;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Firmware upgrade over the app's link: the firmware file goes to the watch in frames
 * (op code 224: offset, bytes), then an end frame (op code 225) with its length.
 */
public abstract class BluetoothOTAManager {
    protected static final String TAG = "BluetoothOTAManager";
    public static final int OP_OTA_DATA = 224, OP_OTA_END = 225;
    public static final int ERR_NO_FILE = 16385, ERR_NOT_CONNECTED = 8192;
    protected final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BtEventCallback> callbacks = new CopyOnWriteArrayList<>();
    private BluetoothOTAConfigure configure = new BluetoothOTAConfigure();
    private volatile boolean ota;
    private volatile boolean cancelled;
    private int mtu = 20;

    protected BluetoothOTAManager(Context context) {
        this.context = context;
    }

    public abstract BluetoothDevice getConnectedDevice();

    public abstract BluetoothGatt getConnectedBluetoothGatt();

    public abstract void connectBluetoothDevice(BluetoothDevice device);

    public abstract void disconnectBluetoothDevice(BluetoothDevice device);

    public abstract boolean sendDataToDevice(BluetoothDevice device, byte[] data);

    public void configure(BluetoothOTAConfigure configure) {
        this.configure = configure;
    }

    public BluetoothOTAConfigure getBluetoothOption() {
        return configure;
    }

    public void registerBluetoothCallback(BtEventCallback c) {
        callbacks.add(c);
    }

    public void unregisterBluetoothCallback(BtEventCallback c) {
        callbacks.remove(c);
    }

    public void onBtDeviceConnection(BluetoothDevice device, int status) {
        handler.post(() -> {
            for (BtEventCallback c : callbacks) c.onConnection(device, status);
        });
    }

    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        if (status == BluetoothGatt.GATT_SUCCESS) this.mtu = mtu - 3;
    }

    /** The upgrade sends without waiting for answers, so received data is not needed. */
    public void onReceiveDeviceData(BluetoothDevice device, byte[] data) {
    }

    public boolean isOTA() {
        return ota;
    }

    public void startOTA(IUpgradeCallback callback) {
        BluetoothDevice device = getConnectedDevice();
        String path = configure.getFirmwareFilePath();
        if (device == null) {
            callback.onError(new BaseError(ERR_NOT_CONNECTED, "device not connected"));
            return;
        }
        if (path == null || !new File(path).isFile()) {
            callback.onError(new BaseError(ERR_NO_FILE, "no firmware file at " + path));
            return;
        }
        ota = true;
        cancelled = false;
        callback.onStartOTA();
        new Thread(() -> {
            try {
                byte[] fw = Files.readAllBytes(new File(path).toPath());
                int chunk = Math.max(16, mtu - 13);
                for (int off = 0; off < fw.length; off += chunk) {
                    if (cancelled) {
                        ota = false;
                        handler.post(callback::onCancelOTA);
                        return;
                    }
                    byte[] piece = new byte[4 + Math.min(chunk, fw.length - off)];
                    java.nio.ByteBuffer.wrap(piece).putInt(off).put(fw, off, piece.length - 4);
                    if (!sendDataToDevice(device, new RcspFrame(true, 1, OP_OTA_DATA, 0, piece).toBytes())) {
                        ota = false;
                        handler.post(() -> callback.onError(new BaseError(ERR_NOT_CONNECTED, "link lost")));
                        return;
                    }
                    float progress = 100f * (off + piece.length - 4) / fw.length;
                    handler.post(() -> callback.onProgress(0, progress));
                }
                sendDataToDevice(device, new RcspFrame(true, 1, OP_OTA_END, 0, java.nio.ByteBuffer.allocate(4).putInt(fw.length).array()).toBytes());
                ota = false;
                handler.post(callback::onStopOTA);
            } catch (IOException e) {
                ota = false;
                handler.post(() -> callback.onError(new BaseError(ERR_NO_FILE, e.getMessage())));
            }
        }).start();
    }

    public void cancelOTA() {
        if (ota) cancelled = true;
    }

    public void release() {
        cancelOTA();
        callbacks.clear();
    }
}
