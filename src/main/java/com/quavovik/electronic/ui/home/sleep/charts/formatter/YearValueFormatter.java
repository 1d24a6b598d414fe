/*
 * Formats a chart axis value as a month label: the integer part followed by the localized month
 * suffix string.
 */
package com.quavovik.electronic.ui.home.sleep.charts.formatter;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.quavovik.electronic.R;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.util.CalendarUtil;

public class YearValueFormatter extends ValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        String month = WatchApplication.getAppViewModel().getApplication().getString(R.string.calendar_type_month);
        // The int cast truncates, so 3.7 is shown as month 3.
        return CalendarUtil.formatString("%d%s", (int) value, month);
    }
}
