// Stand-in for FastBle (com.clj.fastble), written from the app's calls: only what it uses.
package com.clj.fastble;

import android.app.Application;

import com.clj.fastble.data.BleDevice;

import java.util.UUID;

import watchstandin.StandInWatch;

/** FastBle's manager: splits writes and sends them to the device (the stand-in watch when connected). */
public class BleManager {
    private static final BleManager INSTANCE = new BleManager();
    private int splitWriteNum = 20;
    private long sendSleepInterval = 10;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
    }

    public int getSplitWriteNum() {
        return splitWriteNum;
    }

    public long getSendSleepInterval() {
        return sendSleepInterval;
    }

    public boolean writeSplitData(BleDevice device, String serviceUuid, String characteristicUuid, byte[] data) {
        StandInWatch watch = StandInWatch.get();
        if (device == null || !watch.isConnected() || !watch.getAddress().equalsIgnoreCase(device.getMac())
                || !watch.hasCharacteristic(UUID.fromString(serviceUuid), UUID.fromString(characteristicUuid))) return false;
        watch.receive(data);
        return true;
    }
}
