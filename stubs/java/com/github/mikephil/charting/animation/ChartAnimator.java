// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this app: only what it calls.
package com.github.mikephil.charting.animation;

/**
 * The phase that renderers multiply values with. This stand-in does not animate, so the phase
 * stays at 1 (everything fully shown).
 */
public class ChartAnimator {
    protected float mPhaseY = 1f;

    public float getPhaseY() {
        return mPhaseY;
    }
}
