package com.quavovik.electronic.api.data.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import java.util.Calendar;

/**
 * One record of health data as the watch sends it: an 11-byte header (type, year, month 1-12, day,
 * hour, minute, interval in minutes at byte 8) followed by blocks of samples.
 */
@Entity(tableName = "HealthEntity", primaryKeys = {"uid", "type", "id"})
public class HealthEntity {
    private long id;
    @NonNull
    private Long uid;
    private byte type;
    private long time;
    private byte version;
    private byte space;
    private byte dataSource;
    private boolean sync;
    private String macAddress;
    private byte[] crcCode;
    private byte[] data;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public byte getVersion() {
        return version;
    }

    public void setVersion(byte version) {
        this.version = version;
    }

    public byte getSpace() {
        return space;
    }

    public void setSpace(byte space) {
        this.space = space;
    }

    public byte getDataSource() {
        return dataSource;
    }

    public void setDataSource(byte dataSource) {
        this.dataSource = dataSource;
    }

    public boolean isSync() {
        return sync;
    }

    public void setSync(boolean sync) {
        this.sync = sync;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public byte[] getCrcCode() {
        return crcCode;
    }

    public void setCrcCode(byte[] crcCode) {
        this.crcCode = crcCode;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    /**
     * Builds a record from the bytes the watch or the server sends: the type at byte 0, the date
     * (2-byte year, month 1-12, day) at 1-4, the start hour and minute at 5-6, the interval in
     * minutes at byte 8. The id is the start time, so the same record stored twice replaces
     * itself. Returns null when the header is incomplete.
     */
    public static HealthEntity from(byte[] data) {
        if (data == null || data.length < 11) return null;
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(((data[1] & 0xFF) << 8) | (data[2] & 0xFF), (data[3] & 0xFF) - 1, data[4] & 0xFF,
                data[5] & 0xFF, data[6] & 0xFF);
        HealthEntity entity = new HealthEntity();
        entity.setType(data[0]);
        entity.setTime(calendar.getTimeInMillis());
        entity.setId(entity.getTime());
        entity.setSpace(data[8]);
        entity.setData(data);
        return entity;
    }

    @Override
    public String toString() {
        return "HealthEntity{id=" + id + ", uid=" + uid + ", type=" + type + ", time=" + time
                + ", space=" + space + ", sync=" + sync + ", size=" + (data == null ? 0 : data.length) + '}';
    }

}
