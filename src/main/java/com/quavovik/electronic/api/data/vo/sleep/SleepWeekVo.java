/*
 * Builds a week of sleep data for a bar chart with seven day slots, Monday first. createTestData
 * asks SleepDayVo for one test entity on about three days in four of the week. The inner Parser
 * places each entity in a slot by its weekday, fills the slot with stage durations and averages
 * the sleep grades. It then sets highLightIndex and max for the chart, and statisticData writes
 * per-day averages of each stage and the nap list into the enclosing object.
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

public class SleepWeekVo extends SleepBaseVo {

    /**
     * endTime is unused; the week is the seven days counted from startTime.
     */
    @Override
    public List<HealthEntity> createTestData(long startTime, long endTime) {
        long removeTime = CalendarUtil.removeTime(startTime);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(removeTime);
        List<HealthEntity> list = new ArrayList<>();
        // Each of the seven days gets a test entity with chance 3 in 4, since Math.random() * 2 >
        // 0.5.
        for (int i = 0; i < 7; i++) {
            if (Math.random() * 2 > 0.5) {
                SleepDayVo dayVo = new SleepDayVo();
                // The first day keeps startTime as passed; later days use the stripped time moved
                // forward by whole days.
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
        private SleepParseImpl sleepParse = new SleepParseImpl();

        @Override
        public List<ParseEntity> parse(List<HealthEntity> healthEntities) {
            List<ParseEntity> parseEntities = new ArrayList<>(7);
            analysis = new SleepParseImpl.Analysis();

            // Slot order is Monday to Sunday, index 0 to 6.
            for (int i = 0; i < 7; i++) {
                SleepBarCharData data = new SleepBarCharData();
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
                List<ParseEntity> list = sleepParse.parse(entity);
                SleepParseImpl.Analysis analysisTemp = sleepParse.analysis;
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
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(entity.getTime());
                // DAY_OF_WEEK is 1 for Sunday and 2 for Monday, so Monday maps to 0 and Wednesday
                // (4) to 2, while Sunday's -1 is moved to 6 below.
                int index = calendar.get(Calendar.DAY_OF_WEEK) - 2;
                if (index == -1){
                    index = 6;//星期天
                }
                // Entities are placed by weekday alone, so the list must cover a single
                // Monday-to-Sunday week; two entities on the same weekday leave only the later
                // one's totals, as the array is replaced next.
                SleepBarCharData chartData = (SleepBarCharData) parseEntities.get(index);
                chartData.data = new float[4];
                // Reassigning index keeps it equal to the slot position.
                chartData.index = index; //0开始
                for (ParseEntity entity1 : list) {
                    int type = (int) entity1.getValue();
                    // Awake time is left out of the bar, as the day page leaves it out of the night.
                    if (type >= 3) {
                        continue; //小睡不记录
                    }
                    // Types 0 to 2 index the stage slots.
                    chartData.data[type] += (entity1.getEndTime() - entity1.getStartTime());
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
                    // sleep on Tuesday and Thursday gives 4.
                    highLightIndex = i + 1; //1开始
                }
            }

            if (highLightIndex == -1) {
                // With no sleep in the week, round(7 / 2f) = round(3.5) = 4 is chosen.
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
                List<ParseEntity> list = sleepParse.parse(entity);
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

            SleepWeekVo.this.darkSleepTime = darkSleep;
            SleepWeekVo.this.deepSleepTime = deepSleep;
            SleepWeekVo.this.lightSleepTime = lightSleep;
            SleepWeekVo.this.remSleepTime = remSleep;
            SleepWeekVo.this.awakeTime = awakeTime;
            // napSleepTime receives the total nap time, not the per-day average held in napList.
            SleepWeekVo.this.napSleepTime = napSleep;
            SleepWeekVo.this.awakeNum = awakeCount;

        }
    }
}
