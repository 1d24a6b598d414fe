package com.quavovik.electronic.ui.home.sleep.charts.day;

import com.github.mikephil.charting.data.LineScatterCandleRadarDataSet;

import java.util.List;

/**
 * The segments of one night. Each segment spans x from its start to its end, so the x bounds and
 * the lookup by x cover whole segments.
 */
public class SleepDayDataSet extends LineScatterCandleRadarDataSet<SleepDayEntry> implements ISleepDayDataSet {

    public SleepDayDataSet(List<SleepDayEntry> entries, String label) {
        super(entries, label);
    }

    @Override
    public void calcMinMax() {
        super.calcMinMax();
        for (SleepDayEntry e : mEntries) {
            mXMax = Math.max(mXMax, e.getXEnd());
        }
        if (!mEntries.isEmpty()) {
            mYMin = Math.min(mYMin, 0f);
        }
    }

    /** The segment that contains x, else the one whose start is closest. */
    @Override
    public SleepDayEntry getEntryForXValue(float x) {
        for (SleepDayEntry e : mEntries) {
            if (x >= e.getX() && x < e.getXEnd()) {
                return e;
            }
        }
        return super.getEntryForXValue(x);
    }
}
