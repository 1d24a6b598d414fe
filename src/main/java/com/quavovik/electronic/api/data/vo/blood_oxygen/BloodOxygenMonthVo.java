/*
 * The Parser sorts each record into a day of the month that holds startTime, parses it alone and
 * keeps that day's positive extremes, then sets the vo's overall max, min and highLightIndex.
 * Being an inner class, it reads and writes these on the enclosing vo, so the range must be set
 * before it parses.
 */
package com.quavovik.electronic.api.data.vo.blood_oxygen;

import com.quavovik.electronic.api.data.entity.HealthEntity;
import com.quavovik.electronic.api.data.vo.parse.BloodOxygenParseImpl;
import com.quavovik.electronic.api.data.vo.parse.IParserModify;
import com.quavovik.electronic.api.data.vo.parse.ParseEntity;
import com.quavovik.electronic.api.util.CalendarUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * One bar per day of the month spanning that day's lowest and highest positive reading.
 */
public class BloodOxygenMonthVo extends BloodOxygenBaseVo {

    @Override
    protected IParserModify getParser() {
        return new Parser();
    }

    @Override
    public List<HealthEntity> createTestData(long start, long end) {
        List<HealthEntity> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(CalendarUtil.removeTime(start));
        while (calendar.getTimeInMillis() < end) {
            list.addAll(new BloodOxygenDayVo().createTestData(calendar.getTimeInMillis(), end));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    private class Parser implements IParserModify<ParseEntity> {
        private final BloodOxygenParseImpl parser = new BloodOxygenParseImpl();

        @Override
        public List<ParseEntity> parse(List<HealthEntity> data) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(startTime);
            // Calendar.MONTH is 0-based, hence +1; e.g. February of a leap year gives 29 bars.
            int count = CalendarUtil.getDaysOfMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
            float[] dayMax = new float[count];
            float[] dayMin = new float[count];
            for (int i = 0; i < count; i++) {
                // A day whose max still equals this VALUE_MIN start had no positive reading.
                dayMax[i] = VALUE_MIN;
                dayMin[i] = VALUE_MAX;
            }
            for (HealthEntity entity : data) {
                calendar.setTimeInMillis(entity.getTime());
                int day = calendar.get(Calendar.DAY_OF_MONTH) - 1;
                // Keeps the index in range: in a 30-day month a record dated the 31st gives 30 and
                // is dropped.
                if (day >= count) continue;
                List<HealthEntity> one = new ArrayList<>();
                one.add(entity);
                for (ParseEntity pe : parser.parse(one)) {
                    float value = pe.getValue();
                    if (value <= 0) continue;
                    dayMax[day] = Math.max(dayMax[day], value);
                    dayMin[day] = Math.min(dayMin[day], value);
                }
            }
            List<ParseEntity> values = new ArrayList<>();
            max = VALUE_MIN;
            min = VALUE_MAX;
            // Defaults to the middle day, e.g. round(15.5) = 16 for 31 days, then ends on the last
            // day with data.
            highLightIndex = Math.round(count / 2f);
            for (int i = 0; i < count; i++) {
                if (dayMax[i] == VALUE_MIN) {
                    values.add(new BloodOxygenBarCharData(i + 1, 0, 0));
                    continue;
                }
                max = Math.max(max, dayMax[i]);
                min = Math.min(min, dayMin[i]);
                values.add(new BloodOxygenBarCharData(i + 1, dayMax[i], dayMin[i]));
                highLightIndex = i + 1;
            }
            // No day had data, so min falls back to 0.
            if (min == VALUE_MAX) min = 0;
            return values;
        }
    }
}
