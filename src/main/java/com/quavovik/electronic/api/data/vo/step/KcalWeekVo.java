/*
 * Builds a week of daily calorie bars. For each record, Parser uses calcDayData to sum the hourly
 * entries from StepParserImpl, then puts that day's kcal in the slot given by getDayOfPosition.
 * Empty slots are then filled with zero bars, and per-record step and kcal averages are worked
 * out. The slot count and slot mapping come from two protected methods, which here give 7 slots by
 * day of the week. createTestData emits StepDayVo records for a random subset of seven consecutive
 * days.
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
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class KcalWeekVo extends StepBaseVo {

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

    private class Parser implements IParserModify<ParseEntity> {
        private StepParserImpl parser = new StepParserImpl();

        @Override
        public List<ParseEntity> parse(List<HealthEntity> healthEntities) {
            List<ParseEntity> dataEntities = new ArrayList<>();
            // The slot count is taken from the base class's startTime.
            int dataLen = getDataAllCount(startTime);
            ParseEntity[] dataCalc = new ParseEntity[dataLen];
            int dataCount = 0;
            for (HealthEntity healthEntity : healthEntities) {
                int[] result = calcDayData(healthEntity);
                int stepCount = result[0];
                int adStep = result[1];
                int kcal = result[2];
                int day = getDayOfPosition(healthEntity.getTime());
                totalStep += stepCount;
                dataCount++;
                max = Math.max(max, kcal);

                StepBaseVo.KcalChartData chartData = new KcalChartData();
                chartData.index = day;
                chartData.value = kcal;
                chartData.setValue(kcal);
                // Positions are 1-based, hence day - 1. A second record for the same day replaces
                // the bar, though its figures were already added to the totals.
                dataCalc[day - 1] = chartData;
                totalDistance += adStep;
                totalKcal += kcal;
            }

            // The default highlight is slot 4 (Math.round(7 / 2f)). Otherwise it ends on the last
            // slot that holds a record.
            highLightIndex = Math.round(dataLen / 2f);
            for (int i = 0; i < dataLen; i++) {
                if (dataCalc[i] == null) {
                    StepBaseVo.KcalChartData chartData = new StepBaseVo.KcalChartData();
                    chartData.index = i + 1;
                    chartData.value = 0f;
                    dataCalc[i] = chartData;
                } else {
                    highLightIndex = (i + 1);
                }
            }

            // dataCount counts records, so days without a record do not lower the averages: 6000
            // and 3000 steps on two of seven days give avgStep 4500.
            if (totalStep != 0 && dataCount != 0) {
                avgStep = totalStep / dataCount;
            }
            if (totalKcal != 0 && dataCount != 0) {
                avgKcal = totalKcal / dataCount;
            }
            dataEntities.addAll(Arrays.asList(dataCalc));
            return dataEntities;
        }

        /**
         * Returns steps, distance and kcal for one record in that order. Negative entries are
         * clamped to zero, and distance is scaled by 10 as in KcalDayVo.
         */
        public int[] calcDayData(HealthEntity healthEntity) {
            int[] result = new int[3];
            List<HealthEntity> healthEntityList = new ArrayList<>();
            healthEntityList.add(healthEntity);
            List<ParseEntity> parseEntities = parser.parse(healthEntityList);
            int step = 0, kcal = 0, adStep = 0;
            for (int i = 0; i < parseEntities.size(); i++) {
                ParseEntityObject entityObject = (ParseEntityObject) parseEntities.get(i);
                int stepValue = (int) entityObject.attr1;
                int adStepValue = (int) entityObject.attr2 * 10;
                int kcalValue = (int) entityObject.attr3;
                step += Math.max(0, stepValue);
                kcal += Math.max(0, kcalValue);
                adStep += Math.max(0, adStepValue);
            }
            result[0] = step;
            result[1] = adStep;
            result[2] = kcal;
            return result;
        }
    }

    @Override
    public List<HealthEntity> createTestData(long startTime, long endTime) {
        List<HealthEntity> testData = new ArrayList<>();
        long _start = startTime;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(CalendarUtil.removeTime(startTime));
        for (int i = 0; i < 7; i++) {
            // Math.random() * 2 exceeds 0.5 three times in four, so about three days in four get a
            // record; data is added when isEmpty is true.
            boolean isEmpty = (Math.random() * 2) > 0.5;
            if (isEmpty) {
                // StepDayVo.createTestData reads only startTime, so passing the same value twice
                // still yields one full day.
                testData.addAll(new StepDayVo().createTestData(_start, _start));
            }
            // From the second day on, starts come from the calendar seeded with
            // CalendarUtil.removeTime(startTime), while the first day uses startTime as given.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            _start = calendar.getTimeInMillis();
        }
        return testData;
    }
}
