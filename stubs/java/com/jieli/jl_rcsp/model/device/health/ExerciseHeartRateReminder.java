// Stand-in for Jieli RCSP SDK (jl_rcsp), written from the app's calls: only what it uses.
package com.jieli.jl_rcsp.model.device.health;

/** Warns during a workout when the heart rate passes max. */
public class ExerciseHeartRateReminder {
    private boolean enable;
    private int max = 180;

    public boolean isEnable() {
        return enable;
    }

    public int getMax() {
        return max;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setMax(int max) {
        this.max = max;
    }
}
