// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this app: only what it calls.
package com.github.mikephil.charting.components;

/** A vertical axis, on the left or the right of the chart. */
public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    private float mSpacePercentTop = 10f;
    private float mSpacePercentBottom = 10f;

    /** Room above the highest value, in percent of the data range; not used when a maximum is set. */
    public void setSpaceTop(float percent) {
        mSpacePercentTop = percent;
    }

    /** Room below the lowest value, in percent of the data range; not used when a minimum is set. */
    public void setSpaceBottom(float percent) {
        mSpacePercentBottom = percent;
    }

    /** Whether labels take room beside the data area. */
    public boolean needsOffset() {
        return isEnabled() && isDrawLabelsEnabled();
    }

    @Override
    public void calculate(float dataMin, float dataMax) {
        float min = dataMin;
        float max = dataMax;
        if (max == min) {
            max += 1f;
            min -= 1f;
        }
        float range = Math.abs(max - min);
        if (!mCustomAxisMin) {
            mAxisMinimum = min - range / 100f * mSpacePercentBottom;
        }
        if (!mCustomAxisMax) {
            mAxisMaximum = max + range / 100f * mSpacePercentTop;
        }
        mAxisRange = Math.abs(mAxisMaximum - mAxisMinimum);
    }
}
