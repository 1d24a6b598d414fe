// Stand-in for Jieli RCSP SDK (jl_rcsp), written from the app's calls: only what it uses.
package com.jieli.jl_rcsp.model.device.health;

/** The watch's health settings. */
public class HealthSettingInfo {
    private final SedentaryReminder sedentaryReminder = new SedentaryReminder();
    private final SedentaryReminder sleepDetection = new SedentaryReminder();
    private final HeartRateMeasure heartRateMeasure = new HeartRateMeasure();
    private final FallDetection fallDetection = new FallDetection();
    private final ExerciseHeartRateReminder exerciseHeartRateReminder = new ExerciseHeartRateReminder();

    public SedentaryReminder getSedentaryReminder() {
        return sedentaryReminder;
    }

    public SedentaryReminder getSleepDetection() {
        return sleepDetection;
    }

    public HeartRateMeasure getHeartRateMeasure() {
        return heartRateMeasure;
    }

    public FallDetection getFallDetection() {
        return fallDetection;
    }

    public ExerciseHeartRateReminder getExerciseHeartRateReminder() {
        return exerciseHeartRateReminder;
    }
}
