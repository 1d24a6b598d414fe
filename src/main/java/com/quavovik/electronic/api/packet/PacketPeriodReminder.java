/*
 * Data record for reminder settings: a watch reminder flag, the two day offsets described by the
 * field comments, and an hour and a minute. All of them are set through setters after
 * construction. toString prints the two offsets, the hour and the flag under the label
 * TargetEntity.
 */
package com.quavovik.electronic.api.packet;

public class PacketPeriodReminder extends GameBaseData {

    public PacketPeriodReminder(int type, int mask, byte[] data, int version) {
        super(type, mask, data, version);
    }

    //是否手表提醒提醒
    private boolean watchReminder;

    // 月经提前N天提醒
    private int daysOne;

    // 排卵日提前N天提醒
    private int daysTwo;

    /**
     * Hour and minute have no range check here and default to 0.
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


    public boolean getWatchReminder() {
        return watchReminder;
    }

    public void setWatchReminder(boolean watchReminder) {
        this.watchReminder = watchReminder;
    }

    /**
     * daysOne and daysTwo hold the two advance counts from the field comments; nothing here
     * validates them, so negative values are stored as given.
     */
    public int getDaysOne() {
        return daysOne;
    }

    public void setDaysOne(int daysOne) {
        this.daysOne = daysOne;
    }

    public int getDaysTwo() {
        return daysTwo;
    }

    public void setDaysTwo(int daysTwo) {
        this.daysTwo = daysTwo;
    }

    @Override
    public String toString() {
        return "TargetEntity{" +
                ", 月经提前N天提醒='" + daysOne + '\'' +
                ", 排卵日提前N天提醒=" + daysTwo +
                ", hour=" + hour +
                ", watchReminder=" + watchReminder +
                '}';
    }
}
