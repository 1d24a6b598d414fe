/*
 * Carries one scheduled alarm: id, name, hour and minute, a bell index, repeat and repeatType
 * bytes, and start and end times. Every setter returns this, so a schedule can be built in one
 * chained expression. Nothing here checks ranges, so the 0~23 and 0~59 limits in the field
 * comments are left to callers. The boxed id, name and time fields stay null until set.
 */
package com.quavovik.electronic.api.game;

import com.google.gson.Gson;

public class GameSchedule {

    /**
     * 闹钟Id
     */
    private Long id;

    /**
     * 闹钟名称
     */
    private String name;

    /**
     * 闹钟时，0~23
     */
    private byte alarmHour;

    /**
     * 闹钟分，0~59
     */
    private byte alarmMinute;

    /**
     * 闹钟铃声
     */
    private byte bellIndex;

    /**
     * 重复模式
     */
    private byte repeat;

    /**
     * 闹钟设置开始时间
     */
    private Long startTime;

    /**
     * 闹钟设置结束时间
     */
    private Long endTime;

    /**
     * Has no initializer, so it starts at 0 like the other byte fields.
     */
    private byte repeatType;


    public Long getId() {
        return id;
    }

    public GameSchedule setId(Long id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public GameSchedule setName(String name) {
        this.name = name;
        return this;
    }

    public byte getAlarmHour() {
        return alarmHour;
    }

    /**
     * A byte holds up to 127, so any valid hour or minute fits without wrapping.
     */
    public GameSchedule setAlarmHour(byte alarmHour) {
        this.alarmHour = alarmHour;
        return this;
    }

    public byte getAlarmMinute() {
        return alarmMinute;
    }

    public GameSchedule setAlarmMinute(byte alarmMinute) {
        this.alarmMinute = alarmMinute;
        return this;
    }

    public byte getBellIndex() {
        return bellIndex;
    }

    public GameSchedule setBellIndex(byte bellIndex) {
        this.bellIndex = bellIndex;
        return this;
    }

    public byte getRepeat() {
        return repeat;
    }

    public GameSchedule setRepeat(byte repeat) {
        this.repeat = repeat;
        return this;
    }

    public Long getStartTime() {
        return startTime;
    }

    public GameSchedule setStartTime(Long startTime) {
        this.startTime = startTime;
        return this;
    }

    public Long getEndTime() {
        return endTime;
    }

    public GameSchedule setEndTime(Long endTime) {
        this.endTime = endTime;
        return this;
    }

    public byte getRepeatType() {
        return repeatType;
    }

    public GameSchedule setRepeatType(byte repeatType) {
        this.repeatType = repeatType;
        return this;
    }

    @Override
    public String toString() {
        // Gson reads fields by reflection, so the JSON keys follow the field names and null fields
        // are left out by default.
        Gson gson = new Gson();
        return "GameSchedule : data=" + gson.toJson(this).toString();
    }
}
