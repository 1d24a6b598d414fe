/*
 * Feeds the heart-rate card of the health list. The constructor tags each instance with
 * TYPE_HEART_RATE from MultiHealthEntity, and the setters fill in the day's chart entries, the
 * last measured beat and the time value.
 */
package com.quavovik.electronic.ui.bean;

import com.github.mikephil.charting.data.Entry;
import com.quavovik.electronic.ui.main.adapter.MultiHealthEntity;

import java.util.List;

/**
 * The heart-rate card: the day's chart entries, the last measured beat and the day's time.
 */
public class HeartRateEntity extends MultiHealthEntity {
    private List<Entry> data;
    private int lastHeartBeat;
    private long leftTime;

    public HeartRateEntity() {
        setType(TYPE_HEART_RATE);
    }

    public void setData(List<Entry> data) {
        this.data = data;
    }

    public int getLastHeartBeat() {
        return lastHeartBeat;
    }

    public void setLastHeartBeat(int lastHeartBeat) {
        this.lastHeartBeat = lastHeartBeat;
    }

    public void setLeftTime(long leftTime) {
        this.leftTime = leftTime;
    }

    @Override
    public String toString() {
        // Leaves out the chart entries, so a log line stays short however many points the day has.
        return "HeartRateEntity{lastHeartBeat=" + lastHeartBeat + ", leftTime=" + leftTime + "}";
    }
}
