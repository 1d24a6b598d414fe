/*
 * Lets a chart hand its SleepDayData to code that needs it, beyond what the base provider
 * interface offers.
 */
package com.quavovik.electronic.ui.home.sleep.charts.day;

import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;

public interface SleepDayDataProvider extends BarLineScatterCandleBubbleDataProvider {
    SleepDayData getSleepData();
}
