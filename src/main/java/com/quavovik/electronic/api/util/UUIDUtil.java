/*
 * Converts a UUID to and from 16 bytes so that a round trip gives back an equal UUID.
 */
package com.quavovik.electronic.api.util;

import java.nio.ByteBuffer;
import java.util.UUID;

/**
 * A UUID as 16 big-endian bytes, most significant half first.
 */
public class UUIDUtil {

    public static byte[] uuidToBytes(UUID uuid) {
        return ByteBuffer.allocate(16).putLong(uuid.getMostSignificantBits())
                .putLong(uuid.getLeastSignificantBits()).array();
    }

    public static UUID bytesToUUID(byte[] bytes) {
        ByteBuffer buf = ByteBuffer.wrap(bytes);
        // Arguments are read left to right, most significant half first. Fewer than 16 bytes
        // throws BufferUnderflowException, and any bytes after the first 16 are ignored.
        return new UUID(buf.getLong(), buf.getLong());
    }
}
