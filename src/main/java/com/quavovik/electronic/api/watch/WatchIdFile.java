/*
 * Serialises watch-face ids into one byte buffer. The buffer is a header byte of 17, a two-byte
 * big-endian total length, and a zero byte. Then, for each id, comes a four-byte index and the
 * bytes of its UUID string. fileId is not written.
 */
package com.quavovik.electronic.api.watch;

import com.quavovik.electronic.api.util.UUIDUtil;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 表盘id文件传输文件
 */
public class WatchIdFile {
    private List<WatchId> ids;
    private short fileId;


    public WatchIdFile() {
        this.ids = new ArrayList<>();
    }

    public List<WatchId> getIds() {
        return ids;
    }

    public void setIds(List<WatchId> ids) {
        this.ids = ids;
    }

    public short getFileId() {
        return fileId;
    }

    public void setFileId(short fileId) {
        this.fileId = fileId;
    }

    public byte[] toBytes() {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        // DataOutputStream writes the short and each index big-endian, matching the high-then-low
        // length backfill below.
        try (DataOutputStream dataStream = new DataOutputStream(outStream)){
            dataStream.writeByte(17);
            dataStream.writeShort(0); //文件大小占位，2 bytes，稍后回填
            dataStream.writeByte(0);
            for (WatchId id : ids) {
                dataStream.writeInt(id.getIndex());
                // id.getId() must be a valid UUID string, because UUID.fromString throws
                // IllegalArgumentException otherwise.
                dataStream.write(UUIDUtil.uuidToBytes(UUID.fromString(id.getId())));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        byte[] bytes = outStream.toByteArray();
        // The length counts the whole buffer including the four header bytes. An empty list gives
        // 4 bytes, with bytes[1]=0 and bytes[2]=4. Only the low 16 bits are kept.
        bytes[1] = (byte) (bytes.length >> 8);
        bytes[2] = (byte) (bytes.length);
        return bytes;
    }

    @Override
    public String toString() {
        return "WatchIdFile{" +
                "fileId='" + fileId + '\'' +
                ", ids='" + ids + '\'' +
                '}';
    }
}
