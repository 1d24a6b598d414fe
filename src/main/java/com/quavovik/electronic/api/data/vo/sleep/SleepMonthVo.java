/*
 * Builds a month of sleep data for a bar chart. createTestData asks SleepDayVo for one test entity
 * on about three days in four of the month. The inner Parser makes one SleepBarCharData slot per
 * day of the month of the inherited startTime, fills each slot from an entity's stage durations
 * and averages the sleep grades. It then sets highLightIndex and max for the chart and, through
 * statisticData, writes per-day averages of each stage and the nap list into the enclosing object.
 */
package com.quavovik.electronic.api.data.vo.sleep;

import com.quavovik.electronic.api.data.entity.HealthEntity;
import com.quavovik.electronic.api.data.vo.parse.IParserModify;
import com.quavovik.electronic.api.data.vo.parse.ParseEntity;
import com.quavovik.electronic.api.data.vo.parse.SleepParseImpl;
import com.quavovik.electronic.api.util.CalendarUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SleepMonthVo extends SleepBaseVo {

    /**
     * endTime is unused; the month and its length come from startTime alone.
     */
    @Override
    public List<HealthEntity> createTestData(long startTime, long endTime) {
        long removeTime = CalendarUtil.removeTime(startTime);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(removeTime);
        List<HealthEntity> list = new ArrayList<>();
        int monthCount = CalendarUtil.getDaysOfMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
        for (int i = 0; i < monthCount; i++) {
            // Math.random() * 2 exceeds 0.5 with chance 3 in 4, so roughly 22 of 30 days get an
            // entity and the rest stay absent.
            if (Math.random() * 2 > 0.5) {
                SleepDayVo dayVo = new SleepDayVo();
                // The first day uses startTime as passed; later days use the stripped time moved
                // forward by whole days, and each day entity gets that value as both start and
                // end.
                list.addAll(dayVo.createTestData(startTime, startTime));
            }
            calendar.add(Calendar.DATE, 1);
            startTime = calendar.getTimeInMillis();
        }

        return list;
    }

    @Override
    protected IParserModify getParser() {
        return new Parser();
    }

    private class Parser implements IParserModify<ParseEntity> {
        private SleepParseImpl parser = new SleepParseImpl();

        @Override
        public List<ParseEntity> parse(List<HealthEntity> healthEntities) {
            List<ParseEntity> parseEntities = new ArrayList<>();
            analysis = new SleepParseImpl.Analysis();

            Calendar calendar = Calendar.getInstance();
            // Slots follow the month of the enclosing object's startTime, so every entity must
            // fall in that month; its slot is chosen by day of month alone.
            calendar.setTimeInMillis(startTime);
            int monthCount = CalendarUtil.getDaysOfMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
            for (int i = 0; i < monthCount; i++) {
                SleepBarCharData data = new SleepBarCharData();
                data.data = new float[4];
                // index is zero-based: day 1 goes to slot 0.
                data.index = i;
                parseEntities.add(data);
            }

            // Reset to -1 as a marker that no day with sleep has been found yet.
            highLightIndex = -1;

            int analysisSleepGrade = 0;
            int sleepGradeCount = 0;
            int analysisDeepSleepGrade = 0;
            int deepGradeCount = 0;

            for (HealthEntity entity : healthEntities) {
                List<ParseEntity> list = parser.parse(entity);
                SleepParseImpl.Analysis analysisTemp = parser.analysis;
                // Days with a zero grade are left out of both sum and count, so they do not pull
                // the average down.
                if (analysisTemp.analysisSleepGrade != 0) {
                    analysisSleepGrade += analysisTemp.analysisSleepGrade;
                    sleepGradeCount += 1;
                }
                if (analysisTemp.analysisDeepSleepGrade != 0) {
                    analysisDeepSleepGrade += analysisTemp.analysisDeepSleepGrade;
                    deepGradeCount += 1;
                }
                calendar.setTimeInMillis(entity.getTime());
                SleepBarCharData chartData = (SleepBarCharData) parseEntities.get(calendar.get(Calendar.DAY_OF_MONTH) - 1);
                // The slot array is replaced per entity, so a second entity on the same day
                // overwrites the first one's totals.
                chartData.data = new float[4];
                //统计睡眠时间
                for (ParseEntity parseEntity : list) {
                    int type = (int) parseEntity.getValue();
                    // Only types 0 to 2 may reach the index below; awake time (left out of the night,
                    // as on the day page) and naps are skipped.
                    if (type >= 3) {
                        continue;
                    }
                    chartData.data[type] += (parseEntity.getEndTime() - parseEntity.getStartTime());
                }
            }

            //睡眠评分
            if (analysisSleepGrade != 0 && sleepGradeCount != 0) {
                // Integer division truncates: grades 80 and 91 give 171 / 2 = 85.
                analysis.analysisSleepGrade = analysisSleepGrade / sleepGradeCount;
            }

            //深睡评分
            if (analysisDeepSleepGrade != 0 && deepGradeCount != 0) {
                analysis.analysisDeepSleepGrade = analysisDeepSleepGrade / deepGradeCount;
            }


            for (int i = 0; i < parseEntities.size(); i++) {
                SleepBarCharData chartData = (SleepBarCharData) parseEntities.get(i);
                // Only slots 0 to 2 are filled above, so slot 3 adds zero here.
                float sum = chartData.data[0] + chartData.data[1] + chartData.data[2] + chartData.data[3];
                // max is not reset in this method, so it keeps the largest day sum this object has
                // seen across parses.
                max = Math.max(sum, max);
                if (sum != 0) {
                    // After the loop this is the one-based position of the last day with sleep;
                    // last sleep on day 18 gives 18.
                    highLightIndex = i + 1; //1开始
                }
            }

            if (highLightIndex == -1) {
                // With no sleep at all the middle is chosen: 30 slots give 15, 31 give round(15.5)
                // = 16.
                highLightIndex = Math.round(parseEntities.size() / 2f);
            }

            // Parses every entity a second time to build the averages.
            statisticData(healthEntities);

            return parseEntities;

        }

        /**
         * An entity counts as a sleep day if it has any segment of type below 4, and as a nap day
         * if it has any type 4 segment.
         */
        private void statisticData(List<HealthEntity> healthEntities) {
            //统计睡眠的全面数据 计算平均值
            long darkSleep = 0L;
            long deepSleep = 0L;
            long lightSleep = 0L;
            long remSleep = 0L;
            long awakeTime = 0L;
            long napSleep = 0L;
            int awakeCount = 0;
            int sleepDays = 0; //表示存在睡眠的天数
            int napDays = 0;

            for (HealthEntity entity : healthEntities) {
                List<ParseEntity> list = parser.parse(entity);
                boolean isHaveSleep = false;
                boolean isHaveNap = false;
                for (ParseEntity parseEntity : list) {
                    int type = (int) parseEntity.getValue();
                    if (type < 4) {
                        isHaveSleep = true;
                    }

                    if (type == 0) {
                        //深睡
                        deepSleep += (parseEntity.getEndTime() - parseEntity.getStartTime());
                    } else if (type == 1) {
                        //浅睡
                        lightSleep += (parseEntity.getEndTime() - parseEntity.getStartTime());
                    } else if (type == 2) {
                        //REM
                        remSleep += (parseEntity.getEndTime() - parseEntity.getStartTime());
                    } else if (type == 3) {
                        //清醒
                        awakeTime += (parseEntity.getEndTime() - parseEntity.getStartTime());
                        awakeCount += 1;
                    } else if (type == 4) {
                        //小睡
                        napSleep += (parseEntity.getEndTime() - parseEntity.getStartTime());
                        isHaveNap = true;
                    }
                }
                if (isHaveSleep) {
                    sleepDays += 1;
                }
                if (isHaveNap) {
                    napDays += 1;
                }
            }

            //计算小睡时间
            napList = new ArrayList<>();
            // napList ends with one Nap from 0 to the average nap length per nap day; 40 and 20
            // minutes over two nap days give a Nap of length 30.
            if (napDays != 0) {
                long nap = napSleep / napDays;
                Nap n = new Nap(0, nap);
                napList.add(n);
            }

            darkSleep = deepSleep + remSleep + awakeTime + lightSleep;
            if (sleepDays != 0) {
                // Averages are per sleep day with long division: 3 h and 1 h of deep sleep over 2
                // days give 2 h; with no sleep days the stage totals are all zero and are kept as
                // they are.
                darkSleep = darkSleep / sleepDays;
                deepSleep = deepSleep / sleepDays;
                lightSleep = lightSleep / sleepDays;
                remSleep = remSleep / sleepDays;
                awakeTime = awakeTime / sleepDays;
                // The awake count is averaged too and truncates: 3 wakings over 2 days give 1.
                awakeCount = awakeCount / sleepDays;
            }

            SleepMonthVo.this.darkSleepTime = darkSleep;
            SleepMonthVo.this.deepSleepTime = deepSleep;
            SleepMonthVo.this.lightSleepTime = lightSleep;
            SleepMonthVo.this.remSleepTime = remSleep;
            SleepMonthVo.this.awakeTime = awakeTime;
            // napSleepTime receives the total nap time, not the per-day average held in napList.
            SleepMonthVo.this.napSleepTime = napSleep;
            SleepMonthVo.this.awakeNum = awakeCount;

        }
    }
}
