/*
 * Sport record with a type, version, a value named internal, start and end times as Longs and a
 * data string. type, version, internal and endTime can only be written, userId and startTime only
 * read, and data both.
 */
package com.quavovik.electronic.http.bean;

/**
 * 运动记录，data 为设备原始记录的 Base64
 */
public class SportData {
    private Long userId;
    private Integer type;
    private Integer version;
    private Integer internal;
    /**
     * startTime and endTime are Longs, not Dates as in Schedule, and may be null.
     */
    private Long startTime;
    private Long endTime;
    private String data;

    public Long getUserId() {
        return userId;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public void setInternal(Integer internal) {
        this.internal = internal;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
