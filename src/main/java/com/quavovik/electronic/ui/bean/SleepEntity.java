package com.quavovik.electronic.ui.bean;

import com.quavovik.electronic.ui.main.adapter.MultiHealthEntity;

/**
 * The sleep card: durations in milliseconds, the share of each stage in percent and the total
 * sleep as hours and minutes. A new entity is empty until a night's data is converted into it.
 */
public class SleepEntity extends MultiHealthEntity {
    public long deepSleepTime;
    public long lightSleepTime;
    public long remSleepTime;
    public long awakeTime;
    public long darkSleepTime;
    public int awakeNum;

    private boolean empty = true;
    private int hour;
    private int min;
    private int deepSleepRatio;
    private int lightSleepRatio;
    private int rapidEyeMovementRatio;
    private int soberRatio;
    private int napRatio;
    private long leftTime;

    public SleepEntity() {
        setType(TYPE_SLEEP);
    }

    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setDeepSleepRatio(int deepSleepRatio) {
        this.deepSleepRatio = deepSleepRatio;
    }

    public void setLightSleepRatio(int lightSleepRatio) {
        this.lightSleepRatio = lightSleepRatio;
    }

    public void setRapidEyeMovementRatio(int rapidEyeMovementRatio) {
        this.rapidEyeMovementRatio = rapidEyeMovementRatio;
    }

    public void setSoberRatio(int soberRatio) {
        this.soberRatio = soberRatio;
    }

    public void setNapRatio(int napRatio) {
        this.napRatio = napRatio;
    }

    public void setLeftTime(long leftTime) {
        this.leftTime = leftTime;
    }
}
