package com.quavovik.electronic.api.data.vo.step;

import com.quavovik.electronic.api.util.CalendarUtil;

/**
 * Seven days from the range start, x being 1 for its first day.
 */
public class StepLast7Vo extends StepWeekVo {

    @Override
    protected int getDayOfPosition(long time) {
        return (int) Math.round((CalendarUtil.removeTime(time) - CalendarUtil.removeTime(startTime)) / (24 * 3600 * 1000.0)) + 1;
    }
}
