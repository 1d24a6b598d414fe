/*
 * Schedule entry with a name, address, type, alarm settings, ringtone index, time value, delete
 * flag and start and end times. All fields are boxed or objects, so any may be null. Most have
 * both a getter and a setter; some can only be written.
 */
package com.quavovik.electronic.http.bean;

import java.util.Date;

/**
 * 日程
 */
public class Schedule {
    private Long scheduleId;
    private Long userId;
    private String scheduleName;
    private String scheduleAddress;
    private Integer scheduleType;
    /**
     * The alarm fields are all separate Integers; the class checks no range or combination among
     * them.
     */
    private Integer alarm;
    private Integer alarmDay;
    private Integer alarmHour;
    private Integer alarmMinute;
    private Integer alarmMode;
    private Integer alarmType;
    private Integer bellIndex;
    private Integer timeUtc;
    private Integer delFlag;
    private Date startTime;
    private Date endTime;

    public Long getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(Long scheduleId) {
        this.scheduleId = scheduleId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getScheduleName() {
        return scheduleName;
    }

    public void setScheduleName(String scheduleName) {
        this.scheduleName = scheduleName;
    }

    /**
     * scheduleAddress, scheduleType, alarm, alarmDay and delFlag have setters only; they can be
     * written but not read back through this class.
     */
    public void setScheduleAddress(String scheduleAddress) {
        this.scheduleAddress = scheduleAddress;
    }

    public void setScheduleType(Integer scheduleType) {
        this.scheduleType = scheduleType;
    }

    public void setAlarm(Integer alarm) {
        this.alarm = alarm;
    }

    public void setAlarmDay(Integer alarmDay) {
        this.alarmDay = alarmDay;
    }

    /**
     * alarmHour and alarmMinute are stored apart, so either may be null on its own; the class does
     * not check an hour against 0 to 23 or a minute against 0 to 59.
     */
    public Integer getAlarmHour() {
        return alarmHour;
    }

    public void setAlarmHour(Integer alarmHour) {
        this.alarmHour = alarmHour;
    }

    public Integer getAlarmMinute() {
        return alarmMinute;
    }

    public void setAlarmMinute(Integer alarmMinute) {
        this.alarmMinute = alarmMinute;
    }

    public Integer getAlarmMode() {
        return alarmMode;
    }

    public void setAlarmMode(Integer alarmMode) {
        this.alarmMode = alarmMode;
    }

    public Integer getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(Integer alarmType) {
        this.alarmType = alarmType;
    }

    public Integer getBellIndex() {
        return bellIndex;
    }

    public void setBellIndex(Integer bellIndex) {
        this.bellIndex = bellIndex;
    }

    public Integer getTimeUtc() {
        return timeUtc;
    }

    /**
     * Stored as given; this class does no conversion between it and startTime or endTime.
     */
    public void setTimeUtc(Integer timeUtc) {
        this.timeUtc = timeUtc;
    }

    public void setDelFlag(Integer delFlag) {
        this.delFlag = delFlag;
    }

    public Date getStartTime() {
        return startTime;
    }

    /**
     * Keeps the Date reference passed in; nothing here checks that the start comes before the end.
     */
    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }
}
