/*
 * Formats a chart axis value as a day-of-month label: the integer day followed by the localized
 * day suffix string.
 */
package com.quavovik.electronic.ui.home.sleep.charts.formatter;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.quavovik.electronic.R;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.util.CalendarUtil;

public class MonthValueFormatter extends ValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        // Values outside 1–31, such as 0.5 or 32, get an empty label.
        if (value < 1f || value > 31f) {
            return "";
        }

        String day = WatchApplication.getAppViewModel().getApplication().getString(R.string.calendar_type_day);
        return CalendarUtil.formatString("%d%s", (int) value, day);
    }
}
