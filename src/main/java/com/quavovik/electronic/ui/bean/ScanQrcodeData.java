package com.quavovik.electronic.ui.bean;

/**
 * The JSON of a friend's QR code (AF={...}): k2 is the watch's MAC address, k3 the user id.
 */
public class ScanQrcodeData {
    private String k2;
    private String k3;

    public String getK2() {
        return k2;
    }

    public String getK3() {
        return k3;
    }
}
