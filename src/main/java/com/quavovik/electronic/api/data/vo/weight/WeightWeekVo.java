/*
 * Turns weighings into one point per day slot holding that day's mean weight. Parser parses the
 * whole record list at once, places each weighing by its own start time, and adds to the slot's
 * sum and count. Empty slots are left out, so the result holds only days with weighings, in slot
 * order, and highLightIndex marks the last of them.
 */
package com.quavovik.electronic.api.data.vo.weight;

import com.quavovik.electronic.api.data.entity.HealthEntity;
import com.quavovik.electronic.api.data.vo.parse.IParserModify;
import com.quavovik.electronic.api.data.vo.parse.ParseEntity;
import com.quavovik.electronic.api.data.vo.parse.WeightParserImpl;
import com.quavovik.electronic.api.util.RelativeTimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One point per day of the week (start time at the day's first weighing) holding that day's mean
 * weight; days without weighing are left out.
 */
public class WeightWeekVo extends WeightBaseVo {

    @Override
    protected IParserModify getParser() {
        return new Parser();
    }

    public int getDayOfPosition(long time) {
        return RelativeTimeUtil.getRelativeDayOfWeek(time);
    }

    protected int getDataAllCount(long time) {
        return 7;
    }

    @Override
    public List<HealthEntity> createTestData(long startTime, long endTime) {
        return new ArrayList<>();
    }

    private class Parser implements IParserModify<ParseEntity> {
        private final WeightParserImpl parser = new WeightParserImpl();

        @Override
        public List<ParseEntity> parse(List<HealthEntity> entityList) {
            // The slot count comes from the range start, which subclasses use to size a month.
            int count = getDataAllCount(startTime);
            double[] sum = new double[count];
            int[] n = new int[count];
            long[] first = new long[count];
            for (ParseEntity pe : parser.parse(entityList)) {
                // Unlike the step and heart-rate parsers, this places each parsed weighing by its
                // own time, not by its record's.
                int day = getDayOfPosition(pe.getStartTime()) - 1;
                if (day < 0 || day >= count) continue;
                // Keeps the time of the slot's first weighing as the point's time.
                if (n[day] == 0) first[day] = pe.getStartTime();
                sum[day] += pe.getValue();
                n[day]++;
            }
            List<ParseEntity> result = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                // The mean is per slot: 70.0 and 71.0 on one day give 70.5.
                if (n[i] > 0) result.add(new ParseEntity(first[i], sum[i] / n[i]));
            }
            // An index into the result, not a day: weighings on Monday and Thursday give two
            // points and highlight 1.
            highLightIndex = Math.max(0, result.size() - 1);
            return result;
        }
    }
}
