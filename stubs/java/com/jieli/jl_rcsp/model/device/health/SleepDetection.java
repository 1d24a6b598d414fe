// Stand-in for Jieli RCSP SDK (jl_rcsp), written from the app's calls: only what it uses.
package com.jieli.jl_rcsp.model.device.health;

/** A watch function that is off (status 0), on all day (1) or on between a start and an end time (2). */
public class SleepDetection {
    public static final int STATUS_CLOSE = 0, STATUS_ALL_DAY = 1, STATUS_CUSTOM = 2;
    private int status;
    private int startHour;
    private int startMin;
    private int endHour;
    private int endMin;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStartHour() {
        return startHour;
    }

    public int getStartMin() {
        return startMin;
    }

    public int getEndHour() {
        return endHour;
    }

    public int getEndMin() {
        return endMin;
    }

    public void setStartTime(int hour, int min) {
        startHour = hour;
        startMin = min;
    }

    public void setEndTime(int hour, int min) {
        endHour = hour;
        endMin = min;
    }
}
