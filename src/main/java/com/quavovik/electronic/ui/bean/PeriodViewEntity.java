/*
 * List item for a multi-type health adapter holding the same three period fields as PeriodData,
 * but built on MultiHealthEntity, so it is not a PeriodData subtype.
 */
package com.quavovik.electronic.ui.bean;

import com.quavovik.electronic.ui.main.adapter.MultiHealthEntity;

public class PeriodViewEntity extends MultiHealthEntity {

    public PeriodViewEntity() {
        // Sets type 6 at construction, so every instance reports that same type to
        // MultiHealthEntity users.
        setType(6);
    }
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
