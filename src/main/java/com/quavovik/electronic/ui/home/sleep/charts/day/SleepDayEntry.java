package com.quavovik.electronic.ui.home.sleep.charts.day;

import com.github.mikephil.charting.data.Entry;

/**
 * One sleep stage segment of a night, from startTime to endTime. x is the segment's start in
 * minutes after minTime; y is the top of the stage's row, so deeper sleep is drawn lower.
 */
public class SleepDayEntry extends Entry {
    /** Height of one stage row in chart values; four rows reach the limit line at 6. */
    public static final float ROW_HEIGHT = 1.5f;

    /** The range of the chart being built: the night's first start and last end. */
    public static long minTime;
    public static long maxTime;

    private final long startTime;
    private final long endTime;
    private final int level;
    private final int color;

    public SleepDayEntry(long startTime, long endTime, int level, int color) {
        super(toX(startTime), (level + 1) * ROW_HEIGHT);
        this.startTime = startTime;
        this.endTime = endTime;
        this.level = level;
        this.color = color;
    }

    /** Minutes from minTime to time. */
    public static float toX(long time) {
        return (time - minTime) / 60000f;
    }

    public float getXEnd() {
        return toX(endTime);
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    /** Sleep stage: 0 deep, 1 light, 2 REM, 3 awake. */
    public int getLevel() {
        return level;
    }

    public int getColor() {
        return color;
    }
}
