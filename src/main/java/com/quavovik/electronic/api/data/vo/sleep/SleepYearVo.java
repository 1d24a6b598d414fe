/*
 * Builds a year view of sleep data: twelve monthly stacked bars plus per-night summary figures.
 * The inner Parser sums segment durations from SleepParseImpl into the bar of each record's
 * calendar month by sleep type, leaving naps out. It then picks the highlighted bar and passes the
 * same records to statisticData for averages. parse must run before statisticData, because it
 * creates the shared analysis object that statisticData fills in. createTestData walks the range
 * one calendar month at a time and gathers SleepMonthVo's generated records.
 */
package com.quavovik.electronic.api.data.vo.sleep;

import com.quavovik.electronic.api.data.entity.HealthEntity;
import com.quavovik.electronic.api.data.vo.parse.IParserModify;
import com.quavovik.electronic.api.data.vo.parse.ParseEntity;
import com.quavovik.electronic.api.data.vo.parse.SleepParseImpl;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SleepYearVo extends SleepBaseVo {
    @Override
    public List<HealthEntity> createTestData(long startTime, long endTime) {
        List<HealthEntity> testData = new ArrayList<>();
        long _start = startTime;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTime);
        while (_start < endTime){
            calendar.add(Calendar.MONTH,1);
            long _end = calendar.getTimeInMillis();
            testData.addAll(new SleepMonthVo().createTestData(_start, _end));
            _start = _end;
        }
        return testData;
    }

    @Override
    protected IParserModify getParser() {
        return new Parser();
    }

    private class Parser implements IParserModify<ParseEntity> {
        private SleepParseImpl sleepParse = new SleepParseImpl();

        @Override
        public List<ParseEntity> parse(List<HealthEntity> healthEntities) {
            // All twelve bars are created up front so that Calendar.MONTH (0 for January to 11 for
            // December) can index them directly. Months without records stay as zero bars.
            List<ParseEntity> dataEntities = new ArrayList<>(12);
            // A fresh Analysis per parse, filled later by statisticData, so grades from an earlier
            // parse do not carry over.
            analysis = new SleepParseImpl.Analysis();
            for (int i = 0; i < 12; i++) {
                SleepBarCharData barData = new SleepBarCharData();
                barData.index = i;
                dataEntities.add(barData);
            }
            SleepParseImpl sleepParser = new SleepParseImpl();
            Calendar calendar = Calendar.getInstance();
            highLightIndex = -1;
            for (HealthEntity healthData : healthEntities) {
                calendar.setTimeInMillis(healthData.getTime());
                int monthOfYear = calendar.get(Calendar.MONTH);
                List<ParseEntity> list = sleepParser.parse(healthData);
                for (ParseEntity parseEntity : list) {
                    // The segment value is its sleep type and also the index into the bar's data
                    // array, so types 0 to 3 each get their own stack.
                    int sleepType = (int) parseEntity.getValue();
                    // naps are not part of the monthly bars
                    if (sleepType == 4) {
                        continue;
                    }
                    ((SleepBarCharData) dataEntities.get(monthOfYear)).data[sleepType] += (float) (parseEntity.getEndTime() - parseEntity.getStartTime());
                }
            }

            // Stack height is the sum of the four types. highLightIndex ends as the 1-based
            // position of the last month with any sleep: data only in months 2 and 6 gives 7.
            for (int i = 0; i < dataEntities.size(); i++) {
                SleepBarCharData barData = (SleepBarCharData) dataEntities.get(i);
                float value = barData.data[0] + barData.data[1] + barData.data[2] + barData.data[3];
                max = Math.max(value, max);
                if (value != 0) {
                    highLightIndex = i + 1;
                }
            }
            if (highLightIndex == -1){
                // With no data at all, the middle bar is highlighted: Math.round(12 / 2f) gives 6.
                highLightIndex = Math.round(dataEntities.size() / 2f);
            }
            statisticData(healthEntities);
            return dataEntities;
        }

        /**
         * Reads sleepParse.analysis right after each parse call, because that field holds the
         * analysis of the record just parsed and changes with the next one.
         */
        private void statisticData(List<HealthEntity> healthEntities) {
            long napTotalTime = 0;
            int sleepNum = 0, totalSleepGrade = 0, sleepGradeNum = 0, totalDeepSleepGrade = 0, deepSleepNum = 0;
            long deepTotalTime = 0, shallowTotalTime = 0, rmTotalTime = 0, awakeTotalTime = 0, totalTime = 0;
            int napNum = 0, awakeNum = 0;
            for (HealthEntity healthData : healthEntities) {
                List<ParseEntity> list = sleepParse.parse(healthData);
                SleepParseImpl.Analysis _analysis = sleepParse.analysis;
                // A grade of zero counts as missing: grades 80, 0 and 90 average to (80 + 90) / 2
                // = 85, not 56.
                if (_analysis.analysisSleepGrade != 0) {
                    totalSleepGrade += _analysis.analysisSleepGrade;
                    sleepGradeNum++;
                }
                if (_analysis.analysisDeepSleepGrade != 0) {
                    totalDeepSleepGrade += _analysis.analysisDeepSleepGrade;
                    deepSleepNum++;
                }
                boolean isSleep = false, isNap = false;
                for (ParseEntity sleepData : list) {
                    int sleepType = (int) sleepData.getValue();
                    // A record counts as a night if it has any non-nap segment. A record with only
                    // naps raises napNum but not sleepNum.
                    if (sleepType < 4) {
                        isSleep = true;
                    }
                    if (sleepType == 0) {//profound sleep
                        deepTotalTime += sleepData.getEndTime() - sleepData.getStartTime();
                    } else if (sleepType == 1) {//shallow sleep
                        shallowTotalTime += sleepData.getEndTime() - sleepData.getStartTime();
                    } else if (sleepType == 2) {//REM
                        rmTotalTime += sleepData.getEndTime() - sleepData.getStartTime();
                    } else if (sleepType == 3) {//awake
                        awakeTotalTime += sleepData.getEndTime() - sleepData.getStartTime();
                        awakeNum++;
                    } else if (sleepType == 4) {//nap
                        napTotalTime += sleepData.getEndTime() - sleepData.getStartTime();
                        isNap = true;
                    }
                }
                if (isSleep) {
                    sleepNum++;
                }
                if (isNap) {
                    napNum++;
                }
            }
            // When every grade is zero, the Analysis created in parse keeps its initial values.
            if (totalSleepGrade != 0 && sleepGradeNum != 0) {
                analysis.analysisSleepGrade = totalSleepGrade / sleepGradeNum;
            }
            if (totalDeepSleepGrade != 0 && deepSleepNum != 0) {
                analysis.analysisDeepSleepGrade = totalDeepSleepGrade / deepSleepNum;
            }
            napList = new ArrayList<>();
            if (napNum != 0) {
                // One Nap entry holds the mean nap length over the records that had naps: 3600000
                // ms in total over 2 such records gives 1800000.
                long avg = napTotalTime / napNum;
                napList.add(new Nap(0, avg));
            }
            totalTime = deepTotalTime + rmTotalTime + awakeTotalTime + shallowTotalTime;
            // Durations and the awake count become per-night means. awakeNum uses integer
            // division, so 3 awake segments over 2 nights gives 1.
            if (sleepNum != 0) {
                totalTime /= sleepNum;
                deepTotalTime /= sleepNum;
                shallowTotalTime /= sleepNum;
                rmTotalTime /= sleepNum;
                awakeTotalTime /= sleepNum;
                awakeNum /= sleepNum;
            }
            darkSleepTime = totalTime;
            deepSleepTime = deepTotalTime;
            lightSleepTime = shallowTotalTime;
            remSleepTime = rmTotalTime;
            SleepYearVo.this.awakeTime = awakeTotalTime;
            // napSleepTime takes the nap total over the whole range, not a per-night mean.
            napSleepTime = napTotalTime;
            // The qualifier reaches the outer field, which the local awakeNum would otherwise
            // shadow.
            SleepYearVo.this.awakeNum = awakeNum;
        }
    }
}
