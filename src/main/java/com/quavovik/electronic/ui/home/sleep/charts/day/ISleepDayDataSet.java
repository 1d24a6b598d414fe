/*
 * Data-set contract for day sleep chart points, typing the library's line, scatter, candle and
 * radar data-set interface to SleepDayEntry.
 */
package com.quavovik.electronic.ui.home.sleep.charts.day;

import com.github.mikephil.charting.interfaces.datasets.ILineScatterCandleRadarDataSet;

public interface ISleepDayDataSet extends ILineScatterCandleRadarDataSet<SleepDayEntry> {
}
