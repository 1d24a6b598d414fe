// Stand-in for Jieli RCSP SDK (jl_rcsp), written from the app's calls: only what it uses.
package com.jieli.jl_rcsp.model.device.health;

public class Altitude extends HealthData {
    public final int value;

    public Altitude(int value) {
        super(TYPE_ALTITUDE);
        this.value = value;
    }
}
