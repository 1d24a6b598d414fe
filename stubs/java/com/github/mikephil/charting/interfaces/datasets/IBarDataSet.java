// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this app: only what it calls.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

/** What a bar renderer reads from a bar data set. */
public interface IBarDataSet extends IBarLineScatterCandleBubbleDataSet<BarEntry> {
    int getBarBorderColor();

    /** Border width in px; 0 draws no border. */
    float getBarBorderWidth();

    /** Alpha (0-255) of the highlight drawn over a selected bar. */
    int getHighLightAlpha();
}
