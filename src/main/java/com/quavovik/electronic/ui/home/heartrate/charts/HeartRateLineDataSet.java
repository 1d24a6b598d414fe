package com.quavovik.electronic.ui.home.heartrate.charts;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/**
 * Heart-rate line data. While a resting rate is set (above 0), readings at or below it are marked
 * with circles in the circle hole colour; the selected reading gets a circle unless that is
 * turned off.
 */
public class HeartRateLineDataSet extends LineDataSet {
    private boolean drawSelectedCircleEnable = true;
    private int restingRate;

    public HeartRateLineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public boolean isDrawSelectedCircleEnable() {
        return drawSelectedCircleEnable;
    }

    public void setDrawSelectedCircleEnable(boolean enable) {
        drawSelectedCircleEnable = enable;
    }

    public int getRestingRate() {
        return restingRate;
    }

    public void setRestingRate(int restingRate) {
        this.restingRate = restingRate;
    }
}
