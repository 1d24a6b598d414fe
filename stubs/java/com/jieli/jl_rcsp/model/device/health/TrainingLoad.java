// Stand-in for Jieli RCSP SDK (jl_rcsp), written from the app's calls: only what it uses.
package com.jieli.jl_rcsp.model.device.health;

public class TrainingLoad extends HealthData {
    public final int value;

    public TrainingLoad(int value) {
        super(TYPE_TRAINING_LOAD);
        this.value = value;
    }
}
