// Stand-in for Jieli OTA SDK (jl_bt_ota), written from the app's calls: only what it uses.
package com.jieli.jl_bt_ota.util;

/** Byte and hex conversions, as the RCSP library's. */
public class CHexConver {

    public static String byte2HexStr(byte[] data) {
        return com.jieli.jl_rcsp.util.CHexConver.byte2HexStr(data);
    }

    public static int byteToInt(byte b) {
        return b & 0xFF;
    }

    public static byte intToByte(int value) {
        return (byte) value;
    }
}
