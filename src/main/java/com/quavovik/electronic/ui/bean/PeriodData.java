/*
 * Plain mutable record of two day counts, periodDays and menstruationDays, and lastPeriodTime as a
 * long. PeriodReminderData, and PeriodModel through it, extend it with reminder settings; setters
 * store values unchecked.
 */
package com.quavovik.electronic.ui.bean;

public class PeriodData {

    private int periodDays;
    public int getPeriodDays(){
        return this.periodDays;
    }
    public void setPeriodDays(int periodDays){
        this.periodDays = periodDays;
    }

    private int menstruationDays;
    public int getMenstruationDays(){
        return this.menstruationDays;
    }
    public void setMenstruationDays(int menstruationDays){
        this.menstruationDays = menstruationDays;
    }

    private long lastPeriodTime;
    public long getLastPeriodTime(){
        return this.lastPeriodTime;
    }
    public void setLastPeriodTime(long lastPeriodTime){
        this.lastPeriodTime = lastPeriodTime;
    }
}
