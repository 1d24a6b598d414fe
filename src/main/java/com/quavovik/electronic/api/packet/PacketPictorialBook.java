/*
 * Data record for a pictorial book entry: an id, a path, an enabled flag, start and end times, a
 * utc byte and a list of item ids. Its setters return this, so values can be chained after
 * construction. It has no toString of its own.
 */
package com.quavovik.electronic.api.packet;

import java.util.List;

public class PacketPictorialBook extends GameBaseData {
    public PacketPictorialBook(int type, int mask, byte[] data, int version) {
        super(type, mask, data, version);
    }

    //page info
    private Long bookId;
    private String path;
    private Boolean enabled;
    private Long startTime;
    private Long endTime;
    /**
     * Unlike the boxed fields, which start null, utc starts at 8 until setUtc changes it.
     */
    private byte utc=8;
    private List<Long> itemArray;
    public Long getBookId() {
        return bookId;
    }

    public PacketPictorialBook setBookId(Long bookId) {
        this.bookId = bookId;
        return this;
    }

    public String getPath() {
        return path;
    }

    public PacketPictorialBook setPath(String path) {
        this.path = path;
        return this;
    }

    /**
     * Returns the boxed value, which is null until setEnabled runs, so unboxing it to a boolean
     * before then throws.
     */
    public Boolean getEnabled() {
        return enabled;
    }

    public PacketPictorialBook setEnabled(Boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public Long getStartTime() {
        return startTime;
    }

    public PacketPictorialBook setStartTime(Long startTime) {
        this.startTime = startTime;
        return this;
    }

    public Long getEndTime() {
        return endTime;
    }

    public PacketPictorialBook setEndTime(Long endTime) {
        this.endTime = endTime;
        return this;
    }

    public byte getUtc() {
        return utc;
    }

    public PacketPictorialBook setUtc(byte utc) {
        this.utc = utc;
        return this;
    }


    public List<Long> getItemArray() {
        return itemArray;
    }

    /**
     * Stores the list reference as given, so later changes to the caller's list show through
     * getItemArray.
     */
    public PacketPictorialBook setItemArray(List<Long> itemArray) {
        this.itemArray = itemArray;
        return this;
    }
}
