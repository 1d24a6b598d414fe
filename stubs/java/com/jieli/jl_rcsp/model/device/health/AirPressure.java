// Stand-in for Jieli RCSP SDK (jl_rcsp), written from the app's calls: only what it uses.
package com.jieli.jl_rcsp.model.device.health;

public class AirPressure extends HealthData {
    public final int value;

    public AirPressure(int value) {
        super(TYPE_AIR_PRESSURE);
        this.value = value;
    }
}
