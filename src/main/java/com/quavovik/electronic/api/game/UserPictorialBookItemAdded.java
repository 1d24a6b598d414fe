/*
 * Decodes one binary packet into an item record; parse returns null when the packet does not start
 * with tag byte 16 or cannot be read. The big-endian length in bytes 1–2 counts the whole packet,
 * header included. After a 4-byte header come two big-endian longs: the item id and the time.
 */
package com.quavovik.electronic.api.game;

import java.nio.ByteBuffer;

public class UserPictorialBookItemAdded {
    private Long itemId;
    private long time;
    private short fileId;

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public short getFileId() {
        return fileId;
    }

    public void setFileId(short fileId) {
        this.fileId = fileId;
    }

    /**
     * For example, a 20-byte packet starting 16, 0x00, 0x14 gives len 20: 4 header bytes, then 8
     * for the id and 8 for the time. A shorter len makes getLong throw, and a len past the array
     * end makes arraycopy throw; both are caught and return null.
     */
    public static UserPictorialBookItemAdded parse(byte[] data) {
        if (data[0] != 16) {
            return null;
        }
        try {
            int len = (((data[1] & 0xFF) << 8) | (data[2] & 0xFF));
            byte[] body = new byte[len];
            System.arraycopy(data, 0, body, 0, len);
            UserPictorialBookItemAdded dInfo = new UserPictorialBookItemAdded();
            ByteBuffer buffer = ByteBuffer.wrap(body);
            buffer.position();
            buffer.position();
            // These three reads step over the tag, length and next byte, so the id starts at
            // offset 4.
            buffer.get();
            buffer.getShort();
            buffer.get();
            Long id = buffer.getLong();
            long time = buffer.getLong();
            dInfo.setItemId(id);
            dInfo.setTime(time);
            return dInfo;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
