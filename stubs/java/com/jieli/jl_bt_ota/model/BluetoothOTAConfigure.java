// Stand-in for Jieli OTA SDK (jl_bt_ota), written from the app's calls: only what it uses.
package com.jieli.jl_bt_ota.model;

/** OTA settings; the firmware file path is the one used by startOTA. */
public class BluetoothOTAConfigure {
    private int priority;
    private boolean useReconnect;
    private boolean useAuthDevice;
    private boolean needChangeMtu;
    private boolean useJLServer;
    private String firmwareFilePath;

    public BluetoothOTAConfigure setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public BluetoothOTAConfigure setUseReconnect(boolean v) {
        this.useReconnect = v;
        return this;
    }

    public BluetoothOTAConfigure setUseAuthDevice(boolean v) {
        this.useAuthDevice = v;
        return this;
    }

    public BluetoothOTAConfigure setNeedChangeMtu(boolean v) {
        this.needChangeMtu = v;
        return this;
    }

    public BluetoothOTAConfigure setUseJLServer(boolean v) {
        this.useJLServer = v;
        return this;
    }

    public String getFirmwareFilePath() {
        return firmwareFilePath;
    }

    public BluetoothOTAConfigure setFirmwareFilePath(String path) {
        this.firmwareFilePath = path;
        return this;
    }
}
