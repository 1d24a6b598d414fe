/*
 * Data record for period settings: the last start time as a long, two day counts, and an hour and
 * a minute. Each is set separately after construction, none is parsed from data, and toString
 * prints only the time and the two day counts.
 */
package com.quavovik.electronic.api.packet;

public class PacketPeriod extends GameBaseData {
    public PacketPeriod(int type, int mask, byte[] data, int version) {
        super(type, mask, data, version);
    }

    //最后一次经期开始时间
    private long lastPeriodTime;

    //经期时间
    private int periodDays;

    //月经时间
    private int menstruationDays;

    /**
     * No range check is applied to hour or minute here, and both default to 0.
     */
    private int minute;

    private int hour;


    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getMinute() {
        return minute;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getHour() {
        return hour;
    }

    public void setLastPeriodTime(long lastPeriodTime) {
        this.lastPeriodTime = lastPeriodTime;
    }

    /**
     * Pairs with setLastPeriodTime even though the two names differ, so both must be found when
     * renaming.
     */
    public long getLastPeriodTimeTime() {
        return lastPeriodTime;
    }


    public int getPeriodDays() {
        return periodDays;
    }

    public void setPeriodDays(int periodDays) {
        this.periodDays = periodDays;
    }

    public int getMenstruationDays() {
        return menstruationDays;
    }

    public void setMenstruationDays(int menstruationDays) {
        this.menstruationDays = menstruationDays;
    }

    @Override
    public String toString() {
        return "PacketPeriod{" +
                ", lastPeriodTime='" + lastPeriodTime + '\'' +
                ", periodDays=" + periodDays +
                ", menstruationDays=" + menstruationDays +
                '}';
    }
}
