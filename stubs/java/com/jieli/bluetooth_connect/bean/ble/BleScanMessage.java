// Stand-in for Jieli bluetooth_connect, written from the app's calls: only what it uses.
package com.jieli.bluetooth_connect.bean.ble;

import java.io.Serializable;

/** What a scan saw of a device: its type and advertising bytes. */
public class BleScanMessage implements Serializable {
    private int deviceType;
    private byte[] rawData;

    public int getDeviceType() {
        return deviceType;
    }

    public BleScanMessage setDeviceType(int deviceType) {
        this.deviceType = deviceType;
        return this;
    }

    public byte[] getRawData() {
        return rawData;
    }

    public BleScanMessage setRawData(byte[] rawData) {
        this.rawData = rawData;
        return this;
    }
}
