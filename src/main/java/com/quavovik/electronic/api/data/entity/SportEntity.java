/*
 * Each row holds one workout, keyed by user and start time. from() fills the header fields from a
 * record file and keeps the file's bytes in data, and the getters and setters let Room read and
 * write every column. A record built by from() still has no uid, so the caller sets it before
 * storing.
 */
package com.quavovik.electronic.api.data.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import com.jieli.jl_rcsp.util.RcspUtil;
import java.nio.ByteBuffer;

/**
 * A workout record read from the watch; the columns repeat its header and data keeps the whole file.
 */
@Entity(tableName = "SportEntity", primaryKeys = {"uid", "startTime"})
public class SportEntity {
    // Part of the composite key with startTime; Room needs key fields non-null, and from() leaves
    // uid null.
    @NonNull
    private Long uid;
    private byte type;
    // Second key column: two workouts of one user with the same start time map to the same row.
    private long startTime;
    private byte internal;
    private byte version;
    // Stored by Room as a BLOB, like data.
    private byte[] reserve;
    private int duration;
    private long stopTime;
    private int distance;
    private int kcal;
    private int step;
    private int recoveryTime;
    private boolean sync;
    private byte[] data;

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

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public byte getInternal() {
        return internal;
    }

    public void setInternal(byte internal) {
        this.internal = internal;
    }

    public byte getVersion() {
        return version;
    }

    public void setVersion(byte version) {
        this.version = version;
    }

    public byte[] getReserve() {
        return reserve;
    }

    public void setReserve(byte[] reserve) {
        this.reserve = reserve;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public long getStopTime() {
        return stopTime;
    }

    public void setStopTime(long stopTime) {
        this.stopTime = stopTime;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getKcal() {
        return kcal;
    }

    public void setKcal(int kcal) {
        this.kcal = kcal;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getRecoveryTime() {
        return recoveryTime;
    }

    public void setRecoveryTime(int recoveryTime) {
        this.recoveryTime = recoveryTime;
    }

    public boolean isSync() {
        return sync;
    }

    public void setSync(boolean sync) {
        this.sync = sync;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    /**
     * Reads the record file's header (big-endian): type, version, start time (4, the watch's time
     * encoding), sample interval in seconds, stop time (4), duration in seconds (4), distance in
     * metres (4), kcal (2), steps (4) and recovery time in minutes (2). Returns null when the
     * header is incomplete.
     */
    public static SportEntity from(byte[] data) {
        // Arrays shorter than 28 bytes return null before any read, so the fixed-width gets below
        // cannot run past the end and throw BufferUnderflowException.
        if (data == null || data.length < 28) return null;
        // The buffer's position advances with each get, so the setter calls must stay in this
        // order to match the field layout.
        ByteBuffer buf = ByteBuffer.wrap(data);
        SportEntity entity = new SportEntity();
        // type and version are kept as raw signed bytes.
        entity.setType(buf.get());
        entity.setVersion(buf.get());
        // The 4-byte value goes through RcspUtil.intToTime before being stored as startTime, which
        // is also a key column.
        entity.setStartTime(RcspUtil.intToTime(buf.getInt()));
        entity.setInternal(buf.get());
        entity.setStopTime(RcspUtil.intToTime(buf.getInt()));
        entity.setDuration(buf.getInt());
        entity.setDistance(buf.getInt());
        // Masking turns the signed short into 0..65535, e.g. bytes FF FE give 65534 rather than
        // -2.
        entity.setKcal(buf.getShort() & 0xFFFF);
        entity.setStep(buf.getInt());
        entity.setRecoveryTime(buf.getShort() & 0xFFFF);
        entity.setData(data);
        return entity;
    }

}
