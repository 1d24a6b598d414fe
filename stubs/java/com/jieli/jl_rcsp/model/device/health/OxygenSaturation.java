// Stand-in for Jieli RCSP SDK (jl_rcsp), written from the app's calls: only what it uses.
package com.jieli.jl_rcsp.model.device.health;

/** Blood oxygen now, percent. */
public class OxygenSaturation extends HealthData {
    public final int value;

    public OxygenSaturation(int value) {
        super(TYPE_OXYGEN);
        this.value = value;
    }
}
