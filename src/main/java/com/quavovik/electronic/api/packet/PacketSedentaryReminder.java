/*
 * Keeps the settings of a sedentary reminder on top of the base packet fields: an on/off status, a
 * mode, a lunch-break flag, a start and end time each split into hour and minute bytes, two
 * intervals and a repeat type. Each setter returns this for chaining, and toString dumps the
 * object as JSON through Gson. No setter checks its value against the constants or a time range,
 * so the caller owns those rules.
 */
package com.quavovik.electronic.api.packet;

import com.google.gson.Gson;

public class PacketSedentaryReminder extends GameBaseData {
    /**
     * 状态
     */
    public static final byte STATUS_CLOSE = 0;
    /**
     * The status codes 0 and 1 equal the mode codes below, so only the field a value sits in says
     * which meaning applies.
     */
    public static final byte STATUS_OPEN = 1;
    /**
     * 模式
     */
    public static final byte MODE_BRIGHT = 0;
    /**
     * setMode stores any byte; nothing here limits mode to MODE_BRIGHT or MODE_SHAKE.
     */
    public static final byte MODE_SHAKE = 1;
    /**
     * 状态
     */
    private byte status;
    /**
     * 是否跳过午休
     */
    private boolean freeLunchBreak;
    /**
     * 模式
     */
    private byte mode;
    /**
     * 开始时间
     */
    private byte startHour;
    /**
     * Start time is split across two bytes; e.g. 09:30 is stored as startHour 9 and startMin 30,
     * with no range check on either.
     */
    private byte startMin;
    /**
     * 结束时间
     */
    private byte endHour;
    /**
     * End time uses the same hour and minute split, and nothing here requires it to fall after the
     * start time.
     */
    private byte endMin;

    /**
     * 间隔时间
     */
    private byte timeInterval;
    /**
     * 久坐时间间隔
     */
    private short sedentaryInterval;

    /**
     * 重复类型
     */
    private byte repeatType;

    public PacketSedentaryReminder(int type, int mask, byte[] data, int version) {
        super(type, mask, data, version);
    }

    public byte getStatus() {
        return status;
    }

    public PacketSedentaryReminder setStatus(byte status) {
        this.status = status;
        return this;
    }

    public boolean isFreeLunchBreak() {
        return freeLunchBreak;
    }

    /**
     * A boolean, so it starts false and always appears in the JSON from toString.
     */
    public PacketSedentaryReminder setFreeLunchBreak(boolean freeLunchBreak) {
        this.freeLunchBreak = freeLunchBreak;
        return this;
    }

    public byte getMode() {
        return mode;
    }

    public PacketSedentaryReminder setMode(byte mode) {
        this.mode = mode;
        return this;
    }

    public byte getStartHour() {
        return startHour;
    }

    public PacketSedentaryReminder setStartHour(byte startHour) {
        this.startHour = startHour;
        return this;
    }

    public byte getStartMin() {
        return startMin;
    }

    public PacketSedentaryReminder setStartMin(byte startMin) {
        this.startMin = startMin;
        return this;
    }

    public byte getEndHour() {
        return endHour;
    }

    public PacketSedentaryReminder setEndHour(byte endHour) {
        this.endHour = endHour;
        return this;
    }

    public byte getEndMin() {
        return endMin;
    }

    public PacketSedentaryReminder setEndMin(byte endMin) {
        this.endMin = endMin;
        return this;
    }

    public byte getTimeInterval() {
        return timeInterval;
    }

    /**
     * timeInterval is a signed byte, so a larger value cast down wraps, e.g. (byte) 200 is -56.
     */
    public PacketSedentaryReminder setTimeInterval(byte timeInterval) {
        this.timeInterval = timeInterval;
        return this;
    }

    public short getSedentaryInterval() {
        return sedentaryInterval;
    }

    /**
     * A short holds up to 32767, so this interval can exceed the 127 limit of the byte-typed
     * timeInterval.
     */
    public PacketSedentaryReminder setSedentaryInterval(short sedentaryInterval) {
        this.sedentaryInterval = sedentaryInterval;
        return this;
    }

    public byte getRepeatType() {
        return repeatType;
    }

    public PacketSedentaryReminder setRepeatType(byte repeatType) {
        this.repeatType = repeatType;
        return this;
    }

    @Override
    public String toString() {
        // Uses a new Gson on every call; bytes, the short and the boolean always print, since only
        // null fields are omitted.
        return "PacketSedentaryReminder : rows=" + new Gson().toJson(PacketSedentaryReminder.this).toString();
    }
}
