package com.quavovik.electronic.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Date texts of the health screens. Day texts are yyyy-M-d (no zero padding), the form the
 * period screen builds its dates in.
 */
public class TimeFormatUtils {
    private static final String DAY = "yyyy-M-d";

    public static SimpleDateFormat dateFormat(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    /**
     * A time in milliseconds as yyyy-MM-dd.
     */
    public static String parseTime3(long time) {
        return dateFormat("yyyy-MM-dd").format(new Date(time));
    }

    public static String timeToDay1() {
        return dateFormat(DAY).format(new Date());
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 1 for January.
     */
    public static int getCurrentMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /**
     * Whole days from start to end (negative when end is earlier); 0 when either is not a day text.
     */
    public static long dateDiff(String start, String end) {
        try {
            SimpleDateFormat format = dateFormat(DAY);
            long diff = format.parse(end).getTime() - format.parse(start).getTime();
            return Math.round(diff / (double) TimeUnit.DAYS.toMillis(1));
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    public static String getSpecifiedDayAfter(String day, int days) {
        return addDays(day, days);
    }

    public static String getSpecifiedDayBefore(String day, int days) {
        return addDays(day, -days);
    }

    private static String addDays(String day, int days) {
        SimpleDateFormat format = dateFormat(DAY);
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(day));
            calendar.add(Calendar.DATE, days);
            return format.format(calendar.getTime());
        } catch (ParseException e) {
            return day;
        }
    }

    /**
     * Text of the chart point x after startTime: for type 0 (a day) x counts hours and the text is
     * HH:mm; for other types x counts days and the text is MM-dd.
     */
    public static String getTimeInterval(long startTime, float x, int type) {
        if (type == 0) {
            return dateFormat("HH:mm").format(new Date(startTime + Math.round(x * TimeUnit.HOURS.toMillis(1))));
        }
        return dateFormat("MM-dd").format(new Date(startTime + (long) x * TimeUnit.DAYS.toMillis(1)));
    }
}
