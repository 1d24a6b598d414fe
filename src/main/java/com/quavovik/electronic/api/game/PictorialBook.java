/*
 * Describes a book with an id, a directory path, a validity window, a time zone byte, item ids,
 * four reserved bytes and a title. toBytes packs it into a big-endian record of fixed size. Every
 * variable part is capped or padded to a fixed width: 20 bytes for path and title, and six 8-byte
 * slots for items. The record therefore always comes to 128 bytes, and its length is written back
 * into bytes 1–2 after writing. fileId is not written.
 */
package com.quavovik.electronic.api.game;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class PictorialBook {
    private short fileId;
    private Long bookId;
    private String path;                   //目录
    private Boolean enabled;               //是否有效
    private byte utc;                      //时区，默认8
    private Long startTime;                //有效期开始时间
    private Long endTime;                  //有效期结束时间
    private List<Long> itemArray;
    private byte recived01;
    private byte recived02;
    private byte recived03;
    private byte recived04;
    private String title;                  //标题

    /**
     * utc starts at 8 and the reserved bytes at 0, so toBytes writes those values unless a setter
     * changes them.
     */
    public PictorialBook() {
        utc = 8;
        recived01 = 0;
        recived02 = 0;
        recived03 = 0;
        recived04 = 0;
    }

    public short getFileId() {
        return fileId;
    }

    public PictorialBook setFileId(short fileId) {
        this.fileId = fileId;
        return this;
    }

    public Long getBookId() {
        return bookId;
    }

    public PictorialBook setBookId(Long bookId) {
        this.bookId = bookId;
        return this;
    }

    public String getPath() {
        return path;
    }

    public PictorialBook setPath(String path) {
        this.path = path;
        return this;
    }

    public Boolean isEnabled() {
        return enabled;
    }

    public PictorialBook setEnabled(Boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public byte getUtc() {
        return utc;
    }

    public PictorialBook setUtc(byte utc) {
        this.utc = utc;
        return this;
    }

    public Long getStartTime() {
        return startTime;
    }

    public PictorialBook setStartTime(Long startTime) {
        this.startTime = startTime;
        return this;
    }

    public Long getEndTime() {
        return endTime;
    }

    public PictorialBook setEndTime(Long endTime) {
        this.endTime = endTime;
        return this;
    }

    public List<Long> getItemArray() {
        return itemArray;
    }

    public PictorialBook setItemArray(List<Long> itemArray) {
        this.itemArray = itemArray;
        return this;
    }

    public byte getRecived01() {
        return recived01;
    }

    public void setRecived01(byte recived01) {
        this.recived01 = recived01;
    }

    public byte getRecived02() {
        return recived02;
    }

    public void setRecived02(byte recived02) {
        this.recived02 = recived02;
    }

    public byte getRecived03() {
        return recived03;
    }

    public void setRecived03(byte recived03) {
        this.recived03 = recived03;
    }

    public byte getRecived04() {
        return recived04;
    }

    public void setRecived04(byte recived04) {
        this.recived04 = recived04;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public byte[] toBytes() {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try (DataOutputStream dos = new DataOutputStream(os)) {
            // The header is byte 14, then a two-byte placeholder that the length back-fill below
            // overwrites, then one zero byte.
            dos.writeByte(14);
            dos.writeShort(0);
            dos.writeByte(0);
            // bookId, path, enabled, startTime and endTime are unboxed or dereferenced without a
            // null check here and below, so each must be set first or a NullPointerException
            // escapes; the catch handles only IOException.
            dos.writeLong(getBookId());
            byte[] pathBytes = getPath().getBytes(StandardCharsets.UTF_8);
            // The length field holds the real byte count capped at 20, while the field after it
            // always takes 20 bytes; e.g. a 7-byte path writes length 7, the 7 bytes and 13 zeros.
            dos.writeShort(pathBytes.length > 20 ? 20 : pathBytes.length);
            if (pathBytes.length > 20) {
                byte[] bytes = new byte[20];
                System.arraycopy(pathBytes, 0, bytes, 0, 20);
                dos.write(bytes);
            } else {
                dos.write(pathBytes);
                dos.write(new byte[20 - pathBytes.length]);
            }
            dos.writeByte(isEnabled() ? 1 : 0);

            dos.writeLong(getStartTime());
            dos.writeLong(getEndTime());

            dos.writeByte(getUtc());

            // The item block is always 2 + 48 bytes, a count and six 8-byte slots. E.g. 2 items
            // write count 2, 16 bytes of ids and 32 zeros; more than six write count 6 and only
            // the first six ids.
            if (getItemArray() != null) {
                if (getItemArray().size() <= 6) {
                    dos.writeShort(getItemArray().size());
                    for (Long itemId : getItemArray()) {
                        // Each element is unboxed, so a null entry in the list throws.
                        dos.writeLong(itemId);
                    }
                    dos.write(new byte[48 - getItemArray().size() * 8]);
                } else {
                    dos.writeShort(6);
                    for (int i = 0; i < 6; i++) {
                        dos.writeLong(getItemArray().get(i));
                    }
                }
            } else {
                dos.writeShort(0);
                dos.write(new byte[48]);
            }

            // The four reserved bytes go out in order, 0 unless set.
            dos.writeByte(getRecived01());
            dos.writeByte(getRecived02());
            dos.writeByte(getRecived03());
            dos.writeByte(getRecived04());

            // The title uses the same capped 2-byte length and 20-byte padded field as the path,
            // but a null or empty title is accepted and gives length 0 and 20 zeros.
            byte[] titBytes = new byte[0];
            if (!TextUtils.isEmpty(getTitle())) {
                titBytes = getTitle().getBytes(StandardCharsets.UTF_8);
            }
            if (titBytes.length > 20) {
                dos.writeShort(20);
                byte[] bytes = new byte[20];
                System.arraycopy(titBytes, 0, bytes, 0, 20);
                dos.write(bytes);
            } else {
                dos.writeShort(titBytes.length);
                dos.write(titBytes);
                dos.write(new byte[20 - titBytes.length]);
            }

        } catch (IOException ex) {
            ex.printStackTrace();
        }
        // 将总长度回填到头部的第1、2字节
        byte[] resultData = os.toByteArray();
        // For the 128-byte record this stores 0 in byte 1 and 0x80 in byte 2; only the low 16 bits
        // of the length fit.
        resultData[1] = (byte) (resultData.length >> 8);
        resultData[2] = (byte) resultData.length;
        return resultData;
    }

    @Override
    public String toString() {
        // All fields are included, the reserved bytes among them, and null boxed fields are
        // omitted.
        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson gson = gsonBuilder.create();
        return gson.toJson(this);
    }
}
