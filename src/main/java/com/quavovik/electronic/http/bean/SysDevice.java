/*
 * Write-only device description with a name, address and version string; the class has no getters.
 */
package com.quavovik.electronic.http.bean;

/**
 * 设备
 */
public class SysDevice {
    private String deviceName;
    private String macAddress;
    private String version;

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
