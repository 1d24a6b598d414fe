// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this app: only what it calls.
package com.github.mikephil.charting.animation;

/**
 * Phases that renderers multiply values with. This stand-in does not animate, so both phases
 * stay at 1 (everything fully shown).
 */
public class ChartAnimator {
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;

    public float getPhaseX() {
        return mPhaseX;
    }

    public float getPhaseY() {
        return mPhaseY;
    }
}
