// Stand-in for Jieli RCSP SDK (jl_rcsp), written from the app's calls: only what it uses.
package com.jieli.jl_rcsp.model.device.health;

public class ExerciseRecoveryTime extends HealthData {
    public final int value;

    public ExerciseRecoveryTime(int value) {
        super(TYPE_RECOVERY_TIME);
        this.value = value;
    }
}
