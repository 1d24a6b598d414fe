/*
 * Splits a payload into chunks no longer than the manager's split-write size and queues one
 * RequestTask per chunk for a single device. The worker thread later calls execute, which writes
 * the chunk to each target device through the BleManager and reports each result to the callback.
 */
package com.clj.fastble.queue;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.utils.BleLog;

import java.util.UUID;

public final class WriteQueue extends Queue {

    protected BleManager mBleManager;

    public WriteQueue(BleManager manager) {
        this.mBleManager = manager;
    }


    public int getBleMtu() {
        return mBleManager.getSplitWriteNum();
    }

    public boolean addSendDataTask(BleDevice bleDevice, UUID serviceUUID, UUID characteristicUUID, byte[] sendData, OnWriteDataCallback callback) {
        boolean result = false;
        //每包的字节数
        int bleMtu = getBleMtu();
        BleLog.d("addSendTask mtu: " + bleMtu);
        // Example: 45 bytes with a size of 20 give two full chunks at offsets 0 and 20, then a
        // 5-byte chunk from offset 40; a size of 0 throws ArithmeticException.
        int length = sendData.length;
        //计算需要发送的包数
        int sendPenNum = length / bleMtu;
        for (int i = 0; i < sendPenNum; i++) {
            byte[] sendPen = new byte[bleMtu];
            //循环把数据放进去
            System.arraycopy(sendData, i * bleMtu, sendPen, 0, bleMtu);
            result = addSendData(bleDevice, serviceUUID, characteristicUUID, sendPen, callback);
        }
        int leftNum = length % bleMtu;
        if (leftNum != 0) {
            byte[] leftPen = new byte[leftNum];
            System.arraycopy(sendData, length - leftNum, leftPen, 0, leftNum);
            result = addSendData(bleDevice, serviceUUID, characteristicUUID, leftPen, callback);
        }
        // True when at least one chunk was queued; empty data queues nothing and returns false.
        return result;
    }

    private boolean addSendData(BleDevice bleDevice, UUID serviceUUID, UUID characteristicUUID, byte[] data, OnWriteDataCallback callback) {

        BleLog.d("addSendTask : " + data.length);
        put(new RequestTask.Builder()
                .data(data)
                .devices(bleDevice)
                .delay(mBleManager.getSendSleepInterval())
                .characteristicUUID(characteristicUUID)
                .serviceUUID(serviceUUID)
                .writeDataCallback(callback)
                .build());

        return true;
    }

    @Override
    public void execute(RequestTask task) {
        BleDevice[] devices = task.getDevices();

        for (BleDevice device : devices) {

            // The UUIDs are converted with toString, so both must be set on the task.
            boolean isSuccess = mBleManager.writeSplitData(device, task.getServiceUUID().toString(), task.getCharacteristicUUID().toString(), task.getData());
            if (task.getCallback() != null) {
                task.getCallback().onBleResult(device, task.getServiceUUID(), task.getCharacteristicUUID(), isSuccess, task.getData());
            }
        }
    }

}
