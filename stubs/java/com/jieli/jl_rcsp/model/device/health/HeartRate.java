// Stand-in for Jieli RCSP SDK (jl_rcsp), written from the app's calls: only what it uses.
package com.jieli.jl_rcsp.model.device.health;

/** Heart rate now, beats per minute. */
public class HeartRate extends HealthData {
    private final int realTimeValue;

    public HeartRate(int realTimeValue) {
        super(TYPE_HEART_RATE);
        this.realTimeValue = realTimeValue;
    }

    public int getRealTimeValue() {
        return realTimeValue;
    }

    @Override
    public String toString() {
        return "HeartRate{" + realTimeValue + '}';
    }
}
