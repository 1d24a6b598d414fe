package com.quavovik.electronic.api.util;

import java.util.zip.CRC32;

/**
 * Plain CRC-32 (the zip polynomial) over a packet payload, as the watch protocol appends it.
 */
public class CRC32Util {

    public static int crc32Int(byte[] data) {
        CRC32 crc32 = new CRC32();
        crc32.update(data);
        return (int) crc32.getValue();
    }

    /**
     * The CRC as four big-endian bytes, the order PacketParser reads back with getInt.
     */
    public static byte[] crc32(byte[] data) {
        int crc = crc32Int(data);
        return new byte[]{(byte) (crc >> 24), (byte) (crc >> 16), (byte) (crc >> 8), (byte) crc};
    }
}
