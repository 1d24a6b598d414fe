/*
 * Puts weighings on one slot per calendar day of the month that holds the range start, reusing
 * WeightWeekVo's per-day averaging.
 */
package com.quavovik.electronic.api.data.vo.weight;

import com.quavovik.electronic.api.util.CalendarUtil;

import java.util.Calendar;

/**
 * One point per day of the month.
 */
public class WeightMonthVo extends WeightWeekVo {

    @Override
    public int getDayOfPosition(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected int getDataAllCount(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Calendar months run from zero, so one is added before the lookup.
        return CalendarUtil.getDaysOfMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
    }
}
