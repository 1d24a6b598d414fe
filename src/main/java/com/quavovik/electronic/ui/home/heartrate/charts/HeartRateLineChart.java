/*
 * Line chart whose renderer is swapped for HearRateLineChartRendererModify during init, so gaps
 * and resting and selection circles are drawn the heart-rate way. setRenderCallback forwards a
 * listener to that renderer, and the listener hears the highlighted entry on every draw.
 */
package com.quavovik.electronic.ui.home.heartrate.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;

/**
 * A heart-rate line chart: empty readings break the line, and the selected reading is marked
 * (see HearRateLineChartRendererModify).
 */
public class HeartRateLineChart extends LineChart {

    public HeartRateLineChart(Context context) {
        super(context);
    }

    public HeartRateLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeartRateLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        // The default renderer is replaced after super.init has created the animator and viewport
        // handler that the new renderer needs.
        mRenderer = new HearRateLineChartRendererModify(this, mAnimator, mViewPortHandler);
    }

    /**
     * The cast holds only while the renderer set in init is still in place; assigning another
     * renderer type would make this call throw.
     */
    public void setRenderCallback(HearRateLineChartRendererModify.RenderCallback callback) {
        ((HearRateLineChartRendererModify) mRenderer).setRenderCallback(callback);
    }
}
