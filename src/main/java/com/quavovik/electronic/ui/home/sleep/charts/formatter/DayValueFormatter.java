/*
 * Chart value formatter that returns an empty label for every value, so no axis text is drawn.
 */
package com.quavovik.electronic.ui.home.sleep.charts.formatter;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class DayValueFormatter extends ValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        return "";
    }
}
