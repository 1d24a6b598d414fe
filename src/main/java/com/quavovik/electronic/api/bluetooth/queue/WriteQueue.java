/*
 * Cuts outgoing data into MTU-sized chunks, queues each chunk as its own RequestTask, and writes
 * each one without response through the BluetoothClient. execute blocks on each write until the
 * client's callback fires, so the writes for one task go out strictly one after another. Each
 * result is passed to the task's callback.
 */
package com.quavovik.electronic.api.bluetooth.queue;

import android.os.SystemClock;

import com.inuker.bluetooth.library.BluetoothClient;
import com.jieli.jl_bt_ota.util.JL_Log;
import com.quavovik.electronic.api.bluetooth.BluetoothHelper;
import com.quavovik.electronic.api.bluetooth.interfaces.OnWriteDataCallback;

import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;

public final class WriteQueue extends Queue {
    private final BluetoothClient mClient;

    private static String tag = "WriteQueue";

    public WriteQueue(BluetoothClient client) {
        this.mClient = client;
    }

    /**
     * Read from the BluetoothHelper singleton on every call, so a changed MTU applies to the next
     * addSendDataTask.
     */
    public int getBleMtu() {
        return BluetoothHelper.getInstance().getBleMtu();
    }

    /**
     * Example: 45 bytes with mtu 20 gives count 2, so chunks are bytes 0..19 and 20..39, plus a
     * remainder of 5 (bytes 40..44), which makes three tasks. Empty data queues nothing and
     * returns false, and an mtu of 0 throws ArithmeticException on the division.
     */
    public boolean addSendDataTask(String bleDevice, UUID serviceUUID, UUID characterUUID, byte[] data, OnWriteDataCallback callback) {
        int mtu = getBleMtu();
        JL_Log.d(tag, "addSendTask mtu: " + mtu);
        int dataLen = data.length;
        int count = dataLen / mtu;
        int index = 0;
        boolean result = false;
        if (count > 0) {//数据需要分段发送
            while (index < count) {
                int pos = index * mtu;
                byte[] sendData = new byte[mtu];
                System.arraycopy(data, pos, sendData, 0, sendData.length);
                result = addSendData(bleDevice, serviceUUID, characterUUID, sendData, callback);
                index++;
            }
        }
        // The remainder chunk is copied from the tail of the data, so it follows the full chunks
        // in order.
        int remain = dataLen % mtu;
        if (remain != 0) {
            byte[] sendData = new byte[remain];
            int pos = dataLen - sendData.length;
            System.arraycopy(data, pos, sendData, 0, sendData.length);
            result = addSendData(bleDevice, serviceUUID, characterUUID, sendData, callback);
        }
        return result;
    }

    /**
     * Always returns true once the task has been handed to put.
     */
    private boolean addSendData(String bleDevice, UUID serviceUUID, UUID characterUUID, byte[] data, OnWriteDataCallback callback) {
        JL_Log.d(tag, "addSendTask : " + data.length);
        put(new RequestTask.Builder().data(data).devices(bleDevice).characteristicUUID(characterUUID).serviceUUID(serviceUUID).writeDataCallback(callback).build());
        return true;
    }

    @Override
    public void execute(RequestTask request) {
        for (String mac : request.getDevices()) {
            // The semaphore starts with zero permits, so acquire below waits until the write
            // callback releases it.
            Semaphore s = new Semaphore(0);
            AtomicBoolean isSuccess = new AtomicBoolean(false);
            CountDownLatch countDownLatch = new CountDownLatch(1);
            mClient.writeNoRsp(mac, request.getServiceUUID(), request.getCharacteristicUUID(), request.getData(), code -> {
                // Only code 0 counts as success; the 20 ms sleep runs before release, which keeps
                // the next write at least that far behind this one.
                isSuccess.set(code == 0);
                SystemClock.sleep(20);
                s.release();
            });
            try {
                s.acquire();
            } catch (InterruptedException e) {
                // On interrupt, the flag is restored and the remaining devices are skipped
                // without reporting a result.
                e.printStackTrace();
                Thread.currentThread().interrupt();
                return;
            }
            // The callback runs once per device, on the thread that executes this task, and
            // receives this chunk's bytes rather than the whole original payload.
            if (request.getCallback() != null) {
                request.getCallback().onBleResult(mac, request.getServiceUUID(), request.getCharacteristicUUID(), isSuccess.get(), request.getData());
            }
        }
    }


}
