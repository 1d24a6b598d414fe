/*
 * Builds the heart-rate view for a year as twelve monthly chart points. The inner Parser decodes
 * each stored record on its own through HeartRateParseImpl, files its positive values and its
 * resting-rate byte under the record's calendar month, then turns each month into a point keyed 1
 * to 12 and writes the yearly max, min, restingAvg and highLightIndex to the inherited fields.
 * createTestData reuses HeartRateDayVo to make one synthetic record per month step between start
 * and end.
 */
package com.quavovik.electronic.api.data.vo.heart_rate;

import com.quavovik.electronic.api.data.entity.HealthEntity;
import com.quavovik.electronic.api.data.vo.parse.HeartRateParseImpl;
import com.quavovik.electronic.api.data.vo.parse.IParserModify;
import com.quavovik.electronic.api.data.vo.parse.ParseEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HeartRateYearVo extends HeartRateBaseVo {

    @Override
    protected IParserModify getParser() {
        return new Parser();
    }

    @Override
    public List<HealthEntity> createTestData(long start, long end) {
        List<HealthEntity> list = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(start);
        // Advances one calendar month per pass, so a range from 1 January to 1 April yields three
        // records, each dated at its month's start; the last interval can extend past end.
        while (start < end) {
            calendar.add(Calendar.MONTH, 1);
            long lastTime = calendar.getTimeInMillis();
            HeartRateDayVo vo = new HeartRateDayVo();
            list.addAll(vo.createTestData(start, lastTime));
            start = lastTime;
        }

        return list;
    }

    private class Parser implements IParserModify<ParseEntity> {

        private HeartRateParseImpl parser;

        public Parser() {
            this.parser = new HeartRateParseImpl();
        }

        @Override
        public List<ParseEntity> parse(List<HealthEntity> list) {
            List<ParseEntity> parserLists = new ArrayList<>();

            // Despite their names, dataMin holds each month's running maximum, seeded with
            // VALUE_MIN, and dataMax its running minimum, seeded with VALUE_MAX.
            Integer[] dataMin = new Integer[12];
            for (int i = 0; i < dataMin.length; i++) {
                dataMin[i] = VALUE_MIN;
            }
            Integer[] dataMax = new Integer[12];
            for (int i = 0; i < dataMax.length; i++) {
                dataMax[i] = VALUE_MAX;
            }

            // Per-month sum and count of resting-rate bytes, averaged once all records are read.
            Integer[] restingArr = new Integer[12];
            for (int i = 0; i < restingArr.length; i++) {
                restingArr[i] = 0;
            }

            Integer[] restingCtArr = new Integer[12];
            for (int i = 0; i < restingCtArr.length; i++) {
                restingCtArr[i] = 0;
            }

            if (!list.isEmpty()) {
                Calendar calendar = Calendar.getInstance();
                for (HealthEntity e : list) {
                    calendar.setTimeInMillis(e.getTime());
                    calendar.setTimeInMillis(e.getTime());
                    // Zero-based month from the record's own timestamp, so records from different
                    // years in the same month are merged.
                    int month = calendar.get(Calendar.MONTH);
                    int max = dataMin[month];
                    int min = dataMax[month];

                    List<HealthEntity> data = new ArrayList<>();
                    data.add(e);

                    List<ParseEntity> d = parser.parse(data);
                    max = dataMin[month];
                    min = dataMax[month];
                    for (ParseEntity pe : d) {
                        int value = (int) pe.getValue();
                        // Non-positive values do not affect the month's extremes.
                        if (value <= 0) {
                            continue;
                        }
                        max = Math.max(max, value);
                        min = Math.min(min, value);
                    }

                    dataMax[month] = min;
                    dataMin[month] = max;

                    byte[] bytes = new byte[2];
                    System.arraycopy(e.getData(), 9, bytes, 0, 2);
                    // A resting byte of 0xFF (-1 signed) means no reading and is not counted;
                    // other values are read unsigned.
                    if (bytes[0] != -1) {
                        int value = 0;
                        value = bytes[0] & 0xff;
                        restingArr[month] = restingArr[month] + value;
                        restingCtArr[month] = restingCtArr[month] + 1;
                    }
                }
            }
            int max = VALUE_MIN;
            int min = VALUE_MAX;
            // Defaults to 6 (integer 12 / 2) when no month has samples; otherwise it ends as the
            // last month, counted from 1, that has samples.
            highLightIndex = Math.round(dataMin.length / 2);
            int resting = 0;
            int restingCt = 0;
            for (int i = 0; i < dataMin.length; i++) {
                int max_ = dataMin[i];
                int min_ = dataMax[i];
                HeartRateChartData heartRateChartData = null;
                int r = 0;
                // A month still at its seeds had no positive sample: it gets a 0/0 point and its
                // resting readings are left out of the yearly average.
                if (max_ == VALUE_MIN || min_ == VALUE_MAX) {
                    heartRateChartData = new HeartRateChartData(i + 1, 0, 0);
                } else {
                    max = Math.max(max_, max);
                    min = Math.min(min_, min);
                    heartRateChartData = new HeartRateChartData(i + 1, max_, min_);
                    // Month and year averages use integer division; January readings 60 and 70
                    // with February 80 give monthly 65 and 80 but a year value of 210 / 3 = 70,
                    // weighting each reading rather than each month.
                    if (restingCtArr[i] != 0) {
                        r = restingArr[i] / restingCtArr[i];
                        resting += restingArr[i];
                        restingCt += restingCtArr[i];
                    }
                    heartRateChartData.restingRate = r;
                    highLightIndex = i + 1;
                }
                parserLists.add(heartRateChartData);
            }
            if (resting != 0 && restingCt != 0) {
                resting = resting / restingCt;
            }
            // With no positive sample all year, max and min stay at VALUE_MIN and VALUE_MAX;
            // restingAvg is always overwritten, with 0 when nothing was counted.
            HeartRateYearVo.this.max = max;
            HeartRateYearVo.this.min = min;
            restingAvg = resting;
            return parserLists;
        }
    }
}
