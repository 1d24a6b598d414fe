// Stand-in for Jieli RCSP SDK (jl_rcsp), written from the app's calls: only what it uses.
package com.jieli.jl_rcsp.util;

import java.util.Calendar;

/** Device times are seconds since 2010-01-01 00:00 local time. */
public class RcspUtil {

    public static long intToTime(int deviceTime) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2010, Calendar.JANUARY, 1);
        return c.getTimeInMillis() + (deviceTime & 0xFFFFFFFFL) * 1000L;
    }
}
