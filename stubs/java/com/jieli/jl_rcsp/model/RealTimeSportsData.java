// Stand-in for Jieli RCSP SDK (jl_rcsp), written from the app's calls: only what it uses.
package com.jieli.jl_rcsp.model;

/** The running workout now: steps, distance (m), calories (kcal), heart rate, seconds. */
public class RealTimeSportsData {
    private final int step;
    private final int distance;
    private final int kcal;
    private final int heartRate;
    private final int duration;

    public RealTimeSportsData(int step, int distance, int kcal, int heartRate, int duration) {
        this.step = step;
        this.distance = distance;
        this.kcal = kcal;
        this.heartRate = heartRate;
        this.duration = duration;
    }

    public int getStep() {
        return step;
    }

    public int getDistance() {
        return distance;
    }

    public int getKcal() {
        return kcal;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public int getDuration() {
        return duration;
    }
}
