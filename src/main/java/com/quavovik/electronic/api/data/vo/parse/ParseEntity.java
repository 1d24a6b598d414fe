/*
 * A timed sample value shared by the parsers and the chart data types; the two-argument
 * constructor makes a point sample and the three-argument one a span.
 */
package com.quavovik.electronic.api.data.vo.parse;

/**
 * One parsed sample: a value over [startTime, endTime]. A point sample has endTime equal to
 * startTime.
 */
public class ParseEntity {
    private long startTime;
    private long endTime;
    private float value;

    /**
     * Leaves both times and the value at zero; chart subclasses build on this and set their fields
     * afterwards.
     */
    public ParseEntity() {
    }

    public ParseEntity(long time, double value) {
        // The double is narrowed to float, so callers passing a computed mean keep float precision
        // only.
        this(time, time, (float) value);
    }

    public ParseEntity(long startTime, long endTime, float value) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.value = value;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "ParseEntity{startTime=" + startTime + ", endTime=" + endTime + ", value=" + value + '}';
    }
}
