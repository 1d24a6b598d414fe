/*
 * Sums steps per day slot of a week and turns them into one StepChartData bar per slot. Parser
 * sends each record by itself through StepParserImpl, adds its steps to the record's slot and its
 * distance and kcal to the range totals, then derives max, dayCount, highLightIndex and the
 * averages. It relies on StepBaseVo.parse having zeroed those fields first. Subclasses change the
 * slots by overriding getDayOfPosition and getDataAllCount.
 */
package com.quavovik.electronic.api.data.vo.step;

import com.quavovik.electronic.api.data.entity.HealthEntity;
import com.quavovik.electronic.api.data.vo.parse.IParserModify;
import com.quavovik.electronic.api.data.vo.parse.ParseEntity;
import com.quavovik.electronic.api.data.vo.parse.ParseEntityObject;
import com.quavovik.electronic.api.data.vo.parse.StepParserImpl;
import com.quavovik.electronic.api.util.CalendarUtil;
import com.quavovik.electronic.api.util.RelativeTimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * One bar of steps per day of the week (x from 1, Monday, to 7); the averages are over days with
 * data.
 */
public class StepWeekVo extends StepBaseVo {

    @Override
    protected IParserModify getParser() {
        return new Parser();
    }

    protected int getDayOfPosition(long time) {
        return RelativeTimeUtil.getRelativeDayOfWeek(time);
    }

    protected int getDataAllCount(long time) {
        return 7;
    }

    @Override
    public List<HealthEntity> createTestData(long startTime, long endTime) {
        List<HealthEntity> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(CalendarUtil.removeTime(startTime));
        while (calendar.getTimeInMillis() < endTime) {
            list.addAll(new StepDayVo().createTestData(calendar.getTimeInMillis(), endTime));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    private class Parser implements IParserModify<ParseEntity> {
        private final StepParserImpl parser = new StepParserImpl();

        @Override
        public List<ParseEntity> parse(List<HealthEntity> healthEntities) {
            // The slot count is fixed by the range start, so records outside that week or month
            // fall outside 1..count and are dropped.
            int count = getDataAllCount(startTime);
            int[] steps = new int[count];
            boolean[] hasData = new boolean[count];
            for (HealthEntity entity : healthEntities) {
                int day = getDayOfPosition(entity.getTime()) - 1;
                if (day < 0 || day >= count) continue;
                List<HealthEntity> one = new ArrayList<>();
                one.add(entity);
                // Each record is parsed on its own so all of its entries count for the slot of the
                // record's time.
                for (ParseEntity pe : parser.parse(one)) {
                    ParseEntityObject object = (ParseEntityObject) pe;
                    // attr1 is steps, attr2 distance and attr3 kcal; each is clamped at 0 so a
                    // negative entry cannot reduce a sum.
                    steps[day] += Math.max(0, (int) object.attr1);
                    totalDistance += Math.max(0, (int) object.attr2);
                    totalKcal += Math.max(0, (int) object.attr3);
                }
                // A slot counts as having data once any record maps to it, even if that record
                // parsed to no entries.
                hasData[day] = true;
            }
            List<ParseEntity> result = new ArrayList<>();
            // Defaults to the middle slot, round(3.5) = 4 for a week, then follows the last slot
            // with data.
            highLightIndex = Math.round(count / 2f);
            // Every slot gets a bar, empty ones with height 0, so the x positions always run
            // 1..count.
            for (int i = 0; i < count; i++) {
                StepChartData data = new StepChartData();
                data.index = i + 1;
                data.value = steps[i];
                data.setValue(steps[i]);
                result.add(data);
                totalStep += steps[i];
                max = Math.max(max, steps[i]);
                if (hasData[i]) {
                    dayCount++;
                    highLightIndex = i + 1;
                }
            }
            // Averages divide only by days with data: 7000 steps over 2 such days gives 3500; with
            // none they stay 0 from the reset.
            if (dayCount > 0) {
                avgStep = totalStep / dayCount;
                avgKcal = totalKcal / dayCount;
            }
            return result;
        }
    }
}
