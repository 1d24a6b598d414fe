/*
 * Chart data container for ISleepDayDataSet sets; all behavior comes from the library base class.
 */
package com.quavovik.electronic.ui.home.sleep.charts.day;

import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;

public class SleepDayData extends BarLineScatterCandleBubbleData<ISleepDayDataSet> {
}
