package com.quavovik.electronic.api.data.vo;

import com.quavovik.electronic.api.data.entity.HealthEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The data of one health chart for a time range: the stored records of one type and what the
 * subclass computes from them.
 */
public abstract class BaseVo {
    protected long startTime;
    protected long endTime;
    protected List<HealthEntity> healthEntities = new ArrayList<>();

    /**
     * The HealthEntity type this chart reads.
     */
    public abstract byte getType();

    public abstract List<HealthEntity> createTestData(long startTime, long endTime);

    protected abstract void parse(List<HealthEntity> data);

    /**
     * Keeps the records read for [startTime, endTime] and computes the chart from them.
     */
    public void update(List<HealthEntity> data, long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.healthEntities = data == null ? new ArrayList<>() : data;
        parse(this.healthEntities);
    }

    public List<HealthEntity> getHealthEntities() {
        return healthEntities;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
