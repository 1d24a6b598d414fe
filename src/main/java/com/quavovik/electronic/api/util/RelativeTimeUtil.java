package com.quavovik.electronic.api.util;

import java.util.Calendar;

public class RelativeTimeUtil {

    /**
     * The slot of the day time falls in, slots being intervalMinutes long from midnight: 08:40 with
     * 15 gives 34.
     */
    public static int getRelativeTimeOfDay(long time, int intervalMinutes) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int minutes = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
        return minutes / intervalMinutes;
    }

    /**
     * Monday gives 1 and Sunday 7.
     */
    public static int getRelativeDayOfWeek(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        return day == Calendar.SUNDAY ? 7 : day - 1;
    }
}
