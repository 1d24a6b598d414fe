/*
 * Settings holder for one user's period reminders: cycle lengths, the last period timestamp, a
 * reminder hour and minute, two day counts, app and watch reminder switches, and a sync flag. It
 * has only getters, setters and toString and does no validation, so callers must do any range
 * checks.
 */
package com.quavovik.electronic.api.data.entity;

/**
 * Note: 姨妈提醒
 */
public class PeriodEntity {

    /**
     * Hour and minute are separate ints with no range check; both start at 0, as do daysOne and
     * daysTwo.
     */
    private int minute;
    private int hour;


    //经期长度
    private int periodDays;
    //经期持续天数
    private int menstruationDays;
    //最近经期日期
    private long lastPeriodTime;
    private int daysOne;
    /**
     * The app and watch switches are independent booleans, and both start as false.
     */
    private boolean appReminder;
    private boolean watchReminder;
    private int daysTwo;

    /**
     * 用户id
     */
    private long userId;

    /**
     * Starts as false, and nothing in this class changes it, so the code that syncs the record
     * must set it.
     */
    private boolean sync;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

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

    public long getLastPeriodTime() {
        return lastPeriodTime;
    }

    public void setLastPeriodTime(long lastPeriodTime) {
        this.lastPeriodTime = lastPeriodTime;
    }

    public boolean getAppReminder() {
        return appReminder;
    }

    public void setAppReminder(boolean appReminder) {
        this.appReminder = appReminder;
    }

    public boolean getWatchReminder() {
        return watchReminder;
    }

    public void setWatchReminder(boolean watchReminder) {
        this.watchReminder = watchReminder;
    }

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

    public boolean isSync() {
        return sync;
    }

    public void setSync(boolean sync) {
        this.sync = sync;
    }

    @Override
    public String toString() {
        // Only userId, periodDays, menstruationDays and appReminder appear in this text. The
        // reminder time, last period time, day counts, watch switch and sync flag are left out.
        return "TargetEntity{" +
                ", uid='" + userId + '\'' +
                ", periodDays=" + periodDays +
                ", menstruationDays=" + menstruationDays +
                ", appReminder=" + appReminder +
                '}';
    }
}
