/*
 * Holds a reminder setting: an on/off status, a lunch-break flag, an alert mode, a daily window
 * from startHour:startMin to endHour:endMin, two interval values and a repeat byte. A new instance
 * has an 08:00 to 18:00 window, sedentaryInterval 60, repeatType 0xFE, and status, mode and
 * timeInterval at 0. Every setter returns this for chaining and stores its value unchecked. The
 * constants at the end give the values used for status and mode.
 */
package com.quavovik.electronic.api.game;

public class SedentaryReminderSetting {
    /**
     * 开关状态
     */
    private byte status;

    /**
     * 是否是免午休
     */
    private boolean freeLunchBreak;

    /**
     * 提醒方式，1为振动，2为闪光
     */
    private byte mode;

    /**
     * 开始时
     */
    private byte startHour = 8;

    /**
     * 开始分
     */
    private byte startMin = 0;

    /**
     * 结束时
     */
    private byte endHour = 18;

    /**
     * 结束分
     */
    private byte endMin = 0;

    /**
     * Has no initializer, so it starts at 0, unlike sedentaryInterval.
     */
    private byte timeInterval;

    /**
     * Starts at 60; as a short it is not range-checked by the setter.
     */
    private short sedentaryInterval = 60;

    /**
     * The cast is needed because 0xFE (254) is outside the byte range; the stored value and
     * getRepeatType both give -2, so a caller wanting 254 has to mask with 0xFF.
     */
    private byte repeatType = (byte) 0xFE;

    public byte getStatus() {
        return status;
    }

    public SedentaryReminderSetting setStatus(byte status) {
        this.status = status;
        return this;
    }

    public boolean isFreeLunchBreak() {
        return freeLunchBreak;
    }

    public SedentaryReminderSetting setFreeLunchBreak(boolean freeLunchBreak) {
        this.freeLunchBreak = freeLunchBreak;
        return this;
    }

    public byte getMode() {
        return mode;
    }

    public SedentaryReminderSetting setMode(byte mode) {
        this.mode = mode;
        return this;
    }

    public byte getStartHour() {
        return startHour;
    }

    public SedentaryReminderSetting setStartHour(byte startHour) {
        this.startHour = startHour;
        return this;
    }

    public byte getStartMin() {
        return startMin;
    }

    public SedentaryReminderSetting setStartMin(byte startMin) {
        this.startMin = startMin;
        return this;
    }

    public byte getEndHour() {
        return endHour;
    }

    public SedentaryReminderSetting setEndHour(byte endHour) {
        this.endHour = endHour;
        return this;
    }

    public byte getEndMin() {
        return endMin;
    }

    public SedentaryReminderSetting setEndMin(byte endMin) {
        this.endMin = endMin;
        return this;
    }

    public byte getTimeInterval() {
        return timeInterval;
    }

    public SedentaryReminderSetting setTimeInterval(byte timeInterval) {
        this.timeInterval = timeInterval;
        return this;
    }

    public short getSedentaryInterval() {
        return sedentaryInterval;
    }

    public SedentaryReminderSetting setSedentaryInterval(short sedentaryInterval) {
        this.sedentaryInterval = sedentaryInterval;
        return this;
    }

    public byte getRepeatType() {
        return repeatType;
    }

    public SedentaryReminderSetting setRepeatType(byte repeatType) {
        this.repeatType = repeatType;
        return this;
    }

    /**
     * Status starts at 0, which equals STATUS_CLOSE.
     */
    public static final byte STATUS_CLOSE = 0;
    public static final byte STATUS_OPEN = 1;
    /**
     * Mode starts at 0, which matches neither MODE_SHAKE nor MODE_BRIGHT until setMode is called.
     */
    public static final byte MODE_SHAKE = 1;
    public static final byte MODE_BRIGHT = 2;
}
