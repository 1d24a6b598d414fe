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
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Firmware upgrade over the app's link: the firmware file goes to the watch in frames
 * (op code 224: offset, bytes), each answered by the watch, then an end frame (op code 225) with its
 * length, whose answer says whether the watch took it.
 */
public abstract class BluetoothOTAManager {
    protected static final String TAG = "BluetoothOTAManager";
    public static final int OP_OTA_DATA = 224, OP_OTA_END = 225;
    public static final int ERR_NO_FILE = 16385, ERR_NOT_CONNECTED = 8192, ERR_REFUSED = 16400;
    private static final int LINK_LOST = -1, REPLY_TIMEOUT_S = 10;
    protected final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BtEventCallback> callbacks = new CopyOnWriteArrayList<>();
    private BluetoothOTAConfigure configure = new BluetoothOTAConfigure();
    private volatile boolean ota;
    private volatile boolean cancelled;
    private int mtu = 20;
    private int sn;
    private final RcspFrame.Reader reader = new RcspFrame.Reader();
    private volatile BlockingQueue<Integer> replies;
    private volatile BluetoothDevice target;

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
        BlockingQueue<Integer> r = replies;
        if (status != 1 && r != null && device != null && device.equals(target)) r.offer(LINK_LOST);
        handler.post(() -> {
            for (BtEventCallback c : callbacks) c.onConnection(device, status);
        });
    }

    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        if (status == BluetoothGatt.GATT_SUCCESS) this.mtu = mtu - 3;
    }

    /** The watch's answers to the image frames (their status byte). */
    public void onReceiveDeviceData(BluetoothDevice device, byte[] data) {
        BlockingQueue<Integer> r = replies;
        for (RcspFrame f : reader.feed(data)) {
            if (r != null && !f.isCommand && (f.opCode == OP_OTA_DATA || f.opCode == OP_OTA_END)) {
                r.offer(f.payload.length == 0 ? ERR_REFUSED : f.payload[0] & 0xFF);
            }
        }
    }

    public boolean isOTA() {
        return ota;
    }

    /**
     * Sends the firmware file in frames, each answered by the watch before the next, then the end frame,
     * whose answer says whether the watch took the image (it then restarts on it). A link that drops,
     * a frame not answered in time or refused ends it with an error.
     */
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
        target = device;
        replies = new LinkedBlockingQueue<>();
        callback.onStartOTA();
        new Thread(() -> {
            try {
                byte[] fw = Files.readAllBytes(new File(path).toPath());
                int chunk = Math.max(16, mtu - 13);
                for (int off = 0; off < fw.length; off += chunk) {
                    if (cancelled) {
                        end();
                        handler.post(callback::onCancelOTA);
                        return;
                    }
                    byte[] piece = new byte[4 + Math.min(chunk, fw.length - off)];
                    java.nio.ByteBuffer.wrap(piece).putInt(off).put(fw, off, piece.length - 4);
                    int status = send(device, OP_OTA_DATA, piece);
                    if (status != 0) {
                        fail(callback, status);
                        return;
                    }
                    float progress = 100f * (off + piece.length - 4) / fw.length;
                    handler.post(() -> callback.onProgress(0, progress));
                }
                int status = send(device, OP_OTA_END, java.nio.ByteBuffer.allocate(4).putInt(fw.length).array());
                if (status != 0) {
                    fail(callback, status);
                    return;
                }
                end();
                handler.post(callback::onStopOTA);
            } catch (IOException e) {
                end();
                handler.post(() -> callback.onError(new BaseError(ERR_NO_FILE, e.getMessage())));
            } catch (InterruptedException e) {
                end();
                Thread.currentThread().interrupt();
            }
        }).start();
    }

    /** Sends one frame and waits for the watch's answer: its status, or LINK_LOST. */
    private int send(BluetoothDevice device, int op, byte[] payload) throws InterruptedException {
        if (!sendDataToDevice(device, new RcspFrame(true, 2, op, sn = (sn + 1) & 0xFF, payload).toBytes())) return LINK_LOST;
        Integer status = replies.poll(REPLY_TIMEOUT_S, TimeUnit.SECONDS);
        return status == null ? LINK_LOST : status;
    }

    private void fail(IUpgradeCallback callback, int status) {
        end();
        BaseError error = status == LINK_LOST ? new BaseError(ERR_NOT_CONNECTED, "the watch was lost during the upgrade")
                : new BaseError(ERR_REFUSED, "the watch refused the firmware (status " + status + ")");
        handler.post(() -> callback.onError(error));
    }

    private void end() {
        ota = false;
        replies = null;
        target = null;
    }

    public void cancelOTA() {
        if (ota) cancelled = true;
    }

    public void release() {
        cancelOTA();
        callbacks.clear();
    }
}
