// Stand-in for Jieli bluetooth_connect, written from the app's calls: only what it uses.
package com.jieli.bluetooth_connect.bean.ble;

import java.io.Serializable;

/** What a scan (or a connection QR code) saw of a device: type, advertising bytes, classic address, connect way, ids. */
public class BleScanMessage implements Serializable {
    private int deviceType;
    private byte[] rawData;
    private String edrAddr;
    private int connectWay;
    private int pid;
    private int uid;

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

    public BleScanMessage setEdrAddr(String edrAddr) {
        this.edrAddr = edrAddr;
        return this;
    }

    public BleScanMessage setConnectWay(int connectWay) {
        this.connectWay = connectWay;
        return this;
    }

    public BleScanMessage setPid(int pid) {
        this.pid = pid;
        return this;
    }

    public BleScanMessage setUid(int uid) {
        this.uid = uid;
        return this;
    }
}
