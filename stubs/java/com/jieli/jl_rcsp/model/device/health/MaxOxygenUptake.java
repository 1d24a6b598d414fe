// Stand-in for Jieli RCSP SDK (jl_rcsp), written from the app's calls: only what it uses.
package com.jieli.jl_rcsp.model.device.health;

public class MaxOxygenUptake extends HealthData {
    public final int value;

    public MaxOxygenUptake(int value) {
        super(TYPE_MAX_OXYGEN_UPTAKE);
        this.value = value;
    }
}
