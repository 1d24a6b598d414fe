/*
 * Holds the start and end of a schedule range and the schedules found in it; subclasses supply
 * createTestData, which returns LiveData for one range.
 */
package com.quavovik.electronic.api.data.vo.schedule;

import androidx.lifecycle.LiveData;

import com.quavovik.electronic.api.data.entity.ScheduleEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The schedules of one range, as ScheduleLiveData fills them in.
 */
public abstract class ScheduleLiveDataVo {
    private long startTime;
    private long endTime;
    /**
     * Starts empty, so the getter returns a list rather than null until a setter replaces it.
     */
    private List<ScheduleEntity> scheduleEntities = new ArrayList<>();

    public abstract LiveData<ScheduleEntity> createTestData(long startTime, long endTime);

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public List<ScheduleEntity> getScheduleEntities() {
        return scheduleEntities;
    }

    /**
     * Stores the given list itself, so later changes to it show through getScheduleEntities.
     */
    public void setScheduleEntities(List<ScheduleEntity> scheduleEntities) {
        this.scheduleEntities = scheduleEntities;
    }
}
