/*
 * Carries one scheduled task on top of the game data record. The base fields come from the
 * constructor. The book id, path, enabled switch, start and end times and step list are filled in
 * afterwards through setters.
 */
package com.quavovik.electronic.api.packet;

import java.util.List;

public class ScheduleTask extends GameBaseData {

    private Long bookId;
    private String path;
    private Boolean enabled;
    private Long startTime;
    private Long endTime;
    private List<Integer> stepArray;

    /**
     * Only the base fields are set here, so every task-specific field stays null until its setter
     * runs; getters can return null, and auto-unboxing them throws NullPointerException.
     */
    public ScheduleTask(int type, int mask, byte[] data, int version) {
        super(type, mask, data, version);
    }

    public Long getBookId() {
        return bookId;
    }

    /**
     * Each setter returns this, so a task can be built in one chained expression.
     */
    public ScheduleTask setBookId(Long bookId) {
        this.bookId = bookId;
        return this;
    }

    public String getPath() {
        return path;
    }

    public ScheduleTask setPath(String path) {
        this.path = path;
        return this;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public ScheduleTask setEnabled(Boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public Long getStartTime() {
        return startTime;
    }

    public ScheduleTask setStartTime(Long startTime) {
        this.startTime = startTime;
        return this;
    }

    public Long getEndTime() {
        return endTime;
    }

    public ScheduleTask setEndTime(Long endTime) {
        this.endTime = endTime;
        return this;
    }

    public List<Integer> getStepArray() {
        return stepArray;
    }

    public ScheduleTask setStepArray(List<Integer> stepArray) {
        // Stores the caller's list reference itself, so later changes to that list show through
        // getStepArray.
        this.stepArray = stepArray;
        return this;
    }

}
