/*
 * Carries the four sleep-stage totals for the summary card. It never calls setType, so it keeps
 * the default TYPE_ANALYSIS and the adapter shows it with the pie-chart layout. The adapter reads
 * each total as a count of seconds and casts it to int for the percentage split.
 */
package com.quavovik.electronic.ui.home.sleep.adapter;

public class SleepAnalysisEntity extends MultiSleepEntity {

    private long deepSleepTime; //深睡时段合计
    private long awakeTime; //清醒时段合计
    private long lightSleepTime; //浅睡时段合计
    private long remSleepTime; //快速眼动时段合计


    public void setDeepSleepTime(long deepSleepTime) {
        this.deepSleepTime = deepSleepTime;
    }

    public long getDeepSleepTime() {
        return deepSleepTime;
    }

    public void setAwakeTime(long awakeTime) {
        this.awakeTime = awakeTime;
    }

    public void setLightSleepTime(long lightSleepTime) {
        this.lightSleepTime = lightSleepTime;
    }

    public long getLightSleepTime() {
        return lightSleepTime;
    }

    public void setRemSleepTime(long remSleepTime) {
        this.remSleepTime = remSleepTime;
    }

    public long getRemSleepTime() {
        return remSleepTime;
    }

    public long getAwakeTime() {
        return awakeTime;
    }
}
