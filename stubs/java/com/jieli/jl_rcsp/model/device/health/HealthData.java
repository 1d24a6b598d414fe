// Stand-in for Jieli RCSP SDK (jl_rcsp), written from the app's calls: only what it uses.
package com.jieli.jl_rcsp.model.device.health;

/** One health reading pushed by the watch; type tells the subclass. */
public class HealthData {
    public static final int TYPE_HEART_RATE = 0;
    public static final int TYPE_AIR_PRESSURE = 1;
    public static final int TYPE_ALTITUDE = 2;
    public static final int TYPE_SPORTS_STEPS = 3;
    public static final int TYPE_PRESSURE = 4;
    public static final int TYPE_OXYGEN = 5;
    public static final int TYPE_TRAINING_LOAD = 6;
    public static final int TYPE_MAX_OXYGEN_UPTAKE = 7;
    public static final int TYPE_RECOVERY_TIME = 8;

    public final int type;

    protected HealthData(int type) {
        this.type = type;
    }

    /** The reading of type with its big-endian values. */
    public static HealthData parse(int type, int[] v) {
        switch (type) {
            case TYPE_HEART_RATE:
                return new HeartRate(v[0]);
            case TYPE_AIR_PRESSURE:
                return new AirPressure(v[0]);
            case TYPE_ALTITUDE:
                return new Altitude(v[0]);
            case TYPE_SPORTS_STEPS:
                return new SportsSteps(v[0], v[1], v[2]);
            case TYPE_PRESSURE:
                return new PressureDetection(v[0]);
            case TYPE_OXYGEN:
                return new OxygenSaturation(v[0]);
            case TYPE_TRAINING_LOAD:
                return new TrainingLoad(v[0]);
            case TYPE_MAX_OXYGEN_UPTAKE:
                return new MaxOxygenUptake(v[0]);
            case TYPE_RECOVERY_TIME:
                return new ExerciseRecoveryTime(v[0]);
            default:
                return new HealthData(type);
        }
    }
}
