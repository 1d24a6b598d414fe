package com.quavovik.electronic.ui.bean;

/**
 * What a watch's connection QR code carries (as JSON or as URL query parameters): its classic
 * and BLE addresses, the connect way (1 classic, otherwise BLE), vendor and product id.
 */
public class DeviceQrMsg {
    private String edrAddr;
    private String bleAddr;
    private int connectWay;
    private int vid;
    private int pid;

    public String getEdrAddr() {
        return edrAddr;
    }

    public void setEdrAddr(String edrAddr) {
        this.edrAddr = edrAddr;
    }

    public String getBleAddr() {
        return bleAddr;
    }

    public void setBleAddr(String bleAddr) {
        this.bleAddr = bleAddr;
    }

    public int getConnectWay() {
        return connectWay;
    }

    public void setConnectWay(int connectWay) {
        this.connectWay = connectWay;
    }

    public int getVid() {
        return vid;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    @Override
    public String toString() {
        return "DeviceQrMsg{edrAddr='" + edrAddr + "', bleAddr='" + bleAddr + "', connectWay=" + connectWay
                + ", vid=" + vid + ", pid=" + pid + "}";
    }
}
