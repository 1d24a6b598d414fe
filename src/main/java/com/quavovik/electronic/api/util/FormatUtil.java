/*
 * Formats an epoch time as the server's date-time text and seconds per kilometre as a running
 * pace.
 */
package com.quavovik.electronic.api.util;

import java.util.Locale;

public class FormatUtil {

    public static String formatterTime(long time) {
        // The long is boxed, and DateFormat treats a Number as epoch milliseconds, formatted in
        // the device's default time zone.
        return CalendarUtil.serverDateFormat().format(time);
    }

    /**
     * Seconds per kilometre as a pace, e.g. 365 gives 6'05".
     */
    public static String paceFormat(long secondsPerKm) {
        return String.format(Locale.getDefault(), "%d'%02d\"", secondsPerKm / 60, secondsPerKm % 60);
    }
}
