/*
 * Builds heart-rate bars for a range split into fixed day slots. Parser puts each health record
 * into a slot by the record's time, keeps the highest and lowest positive reading of each slot,
 * and emits one HeartRateChartData per slot. The same pass writes max, min, restingAvg, lastRate
 * and highLightIndex on the enclosing object, so they hold only the latest parse. Subclasses
 * change the slotting by overriding getDayOfPosition and getDataAllCount, which the parser calls
 * through this instance.
 */
package com.quavovik.electronic.api.data.vo.heart_rate;

import com.quavovik.electronic.api.data.entity.HealthEntity;
import com.quavovik.electronic.api.data.vo.parse.HeartRateParseImpl;
import com.quavovik.electronic.api.data.vo.parse.IParserModify;
import com.quavovik.electronic.api.data.vo.parse.ParseEntity;
import com.quavovik.electronic.api.util.CalendarUtil;
import com.quavovik.electronic.api.util.RelativeTimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * One bar per day of the week (x from 1, Monday, to 7) spanning that day's lowest and highest
 * positive reading.
 */
public class HeartRateWeekVo extends HeartRateBaseVo {

    /**
     * Returns a fresh Parser on each call; as an inner class it reads this instance's startTime
     * and its overridable slot methods.
     */
    @Override
    protected IParserModify getParser() {
        return new Parser();
    }

    /**
     * Returns a 1-based slot; the parser subtracts one and drops any slot outside 1..count.
     */
    protected int getDayOfPosition(long time) {
        return RelativeTimeUtil.getRelativeDayOfWeek(time);
    }

    protected int getDataAllCount(long time) {
        return 7;
    }

    /**
     * Walks day by day from midnight of start, and each day's HeartRateDayVo call gets the same
     * end.
     */
    @Override
    public List<HealthEntity> createTestData(long start, long end) {
        List<HealthEntity> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(CalendarUtil.removeTime(start));
        while (calendar.getTimeInMillis() < end) {
            list.addAll(new HeartRateDayVo().createTestData(calendar.getTimeInMillis(), end));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    private class Parser implements IParserModify<ParseEntity> {
        private final HeartRateParseImpl parser = new HeartRateParseImpl();

        @Override
        public List<ParseEntity> parse(List<HealthEntity> list) {
            // The slot count comes from the range start, so every record is placed against the
            // week or month that holds startTime.
            int count = getDataAllCount(startTime);
            int[] dayMax = new int[count];
            int[] dayMin = new int[count];
            for (int i = 0; i < count; i++) {
                dayMax[i] = VALUE_MIN;
                dayMin[i] = VALUE_MAX;
            }
            long sum = 0;
            int sumCount = 0;
            for (HealthEntity entity : list) {
                // Each record is parsed on its own, so all the readings it yields land in the slot
                // of the record's time, not of each reading's time.
                int day = getDayOfPosition(entity.getTime()) - 1;
                if (day < 0 || day >= count) continue;
                List<HealthEntity> one = new ArrayList<>();
                one.add(entity);
                for (ParseEntity pe : parser.parse(one)) {
                    int value = (int) pe.getValue();
                    // Zero readings are skipped so they neither pull the day's minimum down nor
                    // count toward the average.
                    if (value <= 0) continue;
                    dayMax[day] = Math.max(dayMax[day], value);
                    dayMin[day] = Math.min(dayMin[day], value);
                    sum += value;
                    sumCount++;
                    // Ends as the last positive reading in list order.
                    lastRate = value;
                }
            }
            List<ParseEntity> result = new ArrayList<>();
            int max = VALUE_MIN;
            int min = VALUE_MAX;
            // Defaults to the middle slot (7 slots give round(3.5) = 4), then moves to the last
            // slot that has data.
            highLightIndex = Math.round(count / 2f);
            for (int i = 0; i < count; i++) {
                // Only positive readings are kept and dayMax starts at VALUE_MIN, so a slot still
                // at 0 had none; it gets a 0/0 bar so every slot keeps an entry.
                if (dayMax[i] == VALUE_MIN) {
                    result.add(new HeartRateChartData(i + 1, 0, 0));
                    continue;
                }
                max = Math.max(max, dayMax[i]);
                min = Math.min(min, dayMin[i]);
                HeartRateChartData data = new HeartRateChartData(i + 1, dayMax[i], dayMin[i]);
                data.setValue(dayMax[i]);
                result.add(data);
                highLightIndex = i + 1;
            }
            HeartRateWeekVo.this.max = max;
            // With no data, min is still VALUE_MAX and is reported as 0.
            HeartRateWeekVo.this.min = min == VALUE_MAX ? 0 : min;
            // The mean of every positive reading in the range, truncated: readings 60 and 61 give
            // 121 / 2 = 60.
            restingAvg = sumCount == 0 ? 0 : (int) (sum / sumCount);
            return result;
        }
    }
}
