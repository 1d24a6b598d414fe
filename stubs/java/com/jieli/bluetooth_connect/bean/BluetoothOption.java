// Stand-in for Jieli bluetooth_connect, written from the app's calls: only what it uses.
package com.jieli.bluetooth_connect.bean;

/** Connection preferences. */
public class BluetoothOption {
    /**
     * Every option is only stored here and nothing reads it back, whereas the Jieli library uses
     * them when it scans and connects.
     */
    private int priority;
    private boolean useBleBondWay;
    private String scanFilterData = "";
    private boolean supportA2DP;
    private boolean supportCTKD;
    private int timeoutMs = 4000;
    private boolean needChangeBleMtu;
    private boolean reconnect;
    private boolean notAssociatedEDR;
    private int bleScanStrategy;
    private int mtu = 20;
    private boolean useMultiDevice;
    private boolean skipNoneNameDevice;

    public static BluetoothOption createDefaultOption() {
        return new BluetoothOption();
    }

    public BluetoothOption setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public BluetoothOption setUseBleBondWay(boolean v) {
        this.useBleBondWay = v;
        return this;
    }

    public BluetoothOption setScanFilterData(String v) {
        this.scanFilterData = v;
        return this;
    }

    public BluetoothOption setSupportA2DP(boolean v) {
        this.supportA2DP = v;
        return this;
    }

    public BluetoothOption setSupportCTKD(boolean v) {
        this.supportCTKD = v;
        return this;
    }

    public BluetoothOption setTimeoutMs(int v) {
        this.timeoutMs = v;
        return this;
    }

    public BluetoothOption setNeedChangeBleMtu(boolean v) {
        this.needChangeBleMtu = v;
        return this;
    }

    public BluetoothOption setReconnect(boolean v) {
        this.reconnect = v;
        return this;
    }

    public BluetoothOption setNotAssociatedEDR(boolean v) {
        this.notAssociatedEDR = v;
        return this;
    }

    public BluetoothOption setBleScanStrategy(int v) {
        this.bleScanStrategy = v;
        return this;
    }

    public BluetoothOption setMtu(int v) {
        this.mtu = v;
        return this;
    }

    public BluetoothOption setUseMultiDevice(boolean v) {
        this.useMultiDevice = v;
        return this;
    }

    public BluetoothOption setSkipNoneNameDevice(boolean v) {
        this.skipNoneNameDevice = v;
        return this;
    }
}
