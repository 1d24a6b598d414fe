// Stand-in for Jieli bluetooth_connect, written from the app's calls: only what it uses.
package com.jieli.bluetooth_connect.bean.history;

/** A device once connected: its addresses, how it was connected and its ids. */
public class HistoryRecord {
    private String name;
    private String address;
    private String mappedAddress;
    private String updateAddress;
    private int connectType;
    private int devType;
    private int sdkType;
    private int vid;
    private int uid;
    private int pid;
    private long onlineTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMappedAddress() {
        return mappedAddress;
    }

    public void setMappedAddress(String mappedAddress) {
        this.mappedAddress = mappedAddress;
    }

    public String getUpdateAddress() {
        return updateAddress;
    }

    public void setUpdateAddress(String updateAddress) {
        this.updateAddress = updateAddress;
    }

    /** 0 BLE, 1 classic. */
    public int getConnectType() {
        return connectType;
    }

    public void setConnectType(int connectType) {
        this.connectType = connectType;
    }

    public int getDevType() {
        return devType;
    }

    public void setSdkType(int sdkType) {
        this.sdkType = sdkType;
    }

    public void setIds(int vid, int uid, int pid) {
        this.vid = vid;
        this.uid = uid;
        this.pid = pid;
    }

    public long getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(long onlineTime) {
        this.onlineTime = onlineTime;
    }

    @Override
    public String toString() {
        return "HistoryRecord{" + name + ", " + address + ", mapped=" + mappedAddress + ", update=" + updateAddress + '}';
    }
}
