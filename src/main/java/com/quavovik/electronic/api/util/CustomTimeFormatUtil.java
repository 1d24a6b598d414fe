package com.quavovik.electronic.api.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class CustomTimeFormatUtil {

    public static SimpleDateFormat dateFormat(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    public static long getADayStartTime(long time) {
        return CalendarUtil.removeTime(time);
    }

    /**
     * The last millisecond of the day holding time, 23:59:59.999.
     */
    public static long getADayEndTime(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(CalendarUtil.removeTime(time));
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis() - 1;
    }

    /**
     * A day of the month as a chart label in the user's locale.
     */
    public static String getMonthDayByLocale(int day) {
        return String.format(Locale.getDefault(), "%d", day);
    }
}
