// Stand-in for Jieli RCSP SDK (jl_rcsp), written from the app's calls: only what it uses.
package com.jieli.jl_rcsp.model.device.health;

import java.nio.ByteBuffer;

/**
 * The watch's health settings, each under its bit of a read mask: 2 sedentary reminder (status),
 * 3 heart rate measuring (on, mode), 4 heart-rate alert (on, bpm), 6 sleep detection and 8 raise to
 * wake (status, start hour, minute, end hour, minute), 7 fall detection (on).
 */
public class HealthSettingInfo {
    public static final int SEDENTARY_REMINDER = 2, HEART_RATE_MEASURE = 3, EXERCISE_HEART_RATE_REMINDER = 4,
            SLEEP_DETECTION = 6, FALL_DETECTION = 7, LIFT_WRIST_DETECTION = 8;
    private final SedentaryReminder sedentaryReminder = new SedentaryReminder();
    private final SleepDetection sleepDetection = new SleepDetection();
    private final HeartRateMeasure heartRateMeasure = new HeartRateMeasure();
    private final FallDetection fallDetection = new FallDetection();
    private final ExerciseHeartRateReminder exerciseHeartRateReminder = new ExerciseHeartRateReminder();
    private final LiftWristDetection liftWristDetection = new LiftWristDetection();

    public SedentaryReminder getSedentaryReminder() {
        return sedentaryReminder;
    }

    public SleepDetection getSleepDetection() {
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

    public LiftWristDetection getLiftWristDetection() {
        return liftWristDetection;
    }

    /** The bytes of one setting as the watch keeps it (empty for a bit that names none). */
    public byte[] toBytes(int func) {
        switch (func) {
            case SEDENTARY_REMINDER:
                return new byte[]{(byte) sedentaryReminder.getStatus()};
            case HEART_RATE_MEASURE:
                return new byte[]{(byte) (heartRateMeasure.isEnable() ? 1 : 0), heartRateMeasure.getMode()};
            case EXERCISE_HEART_RATE_REMINDER:
                return new byte[]{(byte) (exerciseHeartRateReminder.isEnable() ? 1 : 0), (byte) exerciseHeartRateReminder.getMax()};
            case SLEEP_DETECTION:
            case LIFT_WRIST_DETECTION: {
                SleepDetection d = func == SLEEP_DETECTION ? sleepDetection : liftWristDetection;
                return new byte[]{(byte) d.getStatus(), (byte) d.getStartHour(), (byte) d.getStartMin(), (byte) d.getEndHour(), (byte) d.getEndMin()};
            }
            case FALL_DETECTION:
                return new byte[]{(byte) (fallDetection.isEnable() ? 1 : 0)};
            default:
                return new byte[0];
        }
    }

    /** Takes the watch's answer: for each setting, its bit, length and bytes. */
    public static HealthSettingInfo parse(byte[] data) {
        HealthSettingInfo info = new HealthSettingInfo();
        ByteBuffer b = ByteBuffer.wrap(data);
        while (b.remaining() >= 2) {
            int func = b.get();
            byte[] v = new byte[Math.min(b.get() & 0xFF, b.remaining())];
            b.get(v);
            info.set(func, ByteBuffer.wrap(v));
        }
        return info;
    }

    private void set(int func, ByteBuffer v) {
        if (!v.hasRemaining()) return;
        switch (func) {
            case SEDENTARY_REMINDER:
                sedentaryReminder.setStatus(v.get());
                break;
            case HEART_RATE_MEASURE:
                heartRateMeasure.setEnable(v.get() != 0);
                if (v.hasRemaining()) heartRateMeasure.setMode(v.get());
                break;
            case EXERCISE_HEART_RATE_REMINDER:
                exerciseHeartRateReminder.setEnable(v.get() != 0);
                if (v.hasRemaining()) exerciseHeartRateReminder.setMax(v.get() & 0xFF);
                break;
            case SLEEP_DETECTION:
            case LIFT_WRIST_DETECTION: {
                SleepDetection d = func == SLEEP_DETECTION ? sleepDetection : liftWristDetection;
                d.setStatus(v.get());
                if (v.remaining() >= 4) {
                    d.setStartTime(v.get(), v.get());
                    d.setEndTime(v.get(), v.get());
                }
                break;
            }
            case FALL_DETECTION:
                fallDetection.setEnable(v.get() != 0);
                break;
            default:
        }
    }
}
