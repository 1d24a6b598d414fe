/*
 * Builds the heart-rate view for a single day: the inner Parser takes the first stored record,
 * reads its resting-rate byte, decodes its samples through HeartRateParseImpl, and folds them into
 * chart points keyed by the slot index RelativeTimeUtil returns for a 15-minute step. While doing
 * so it writes the inherited lastRate, restingRate, restingAvg, highLightIndex, max and min
 * fields, so those reflect a day only after parse has run on it. createTestData produces one
 * synthetic record that can be fed through the same path.
 */
package com.quavovik.electronic.api.data.vo.heart_rate;

import android.util.Log;

import com.jieli.jl_rcsp.util.CHexConver;
import com.quavovik.electronic.api.data.entity.HealthEntity;
import com.quavovik.electronic.api.data.vo.parse.HeartRateParseImpl;
import com.quavovik.electronic.api.data.vo.parse.IParserModify;
import com.quavovik.electronic.api.data.vo.parse.ParseEntity;
import com.quavovik.electronic.api.util.CalendarUtil;
import com.quavovik.electronic.api.util.RelativeTimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HeartRateDayVo extends HeartRateBaseVo {


    @Override
    protected IParserModify getParser() {
        return new Parser();
    }

    @Override
    public List<HealthEntity> createTestData(long start, long end) {
        List<HealthEntity> list = new ArrayList<>();

        HealthEntity entity = new HealthEntity();
        entity.setSync(false);
        entity.setSpace((byte) 5);
        entity.setId(CalendarUtil.removeTime(start));
        entity.setTime(start);
        entity.setVersion((byte) 0);
        entity.setType(getType());

        // The buffer is 301 bytes: a 13-byte header (type, two-byte year, month, day, bytes 7 and
        // 8, hour, minute, two-byte sample count) followed by 288 sample bytes, enough for 24
        // hours at 12 samples an hour; bytes 5 and 6 stay zero.
        byte[] data = new byte[24 * 12 + 1 + 12];
        //typeID
        data[0] = 3;

        //取 year month day
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(start);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        byte[] yearBytes = CHexConver.int2byte2(year);
        data[1] = yearBytes[0];
        data[2] = yearBytes[1];
        // Calendar.MONTH is zero-based, so January is stored as 0.
        data[3] = (byte) month;
        data[4] = (byte) day;

        data[7] = 0x00;
        data[8] = 0x05;

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        data[9] = (byte) hour;
        data[10] = (byte) minute;
        int count = 24 * 12;
        byte[] countBytes = CHexConver.int2byte2(count);
        data[11] = countBytes[0];
        data[12] = countBytes[1];

        // Each sample is 40 to 199; values above 127 wrap to negative in the signed byte.
        for (int i = 13; i < data.length; i++) {
            data[i] = (byte) (40 + Math.random() * 160);
        }

        entity.setData(data);
        list.add(entity);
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
            // The shared summary fields are cleared first so an empty list reports zero instead of
            // values from a previous parse; restingAvg is not cleared here and keeps its old value
            // when no positive sample arrives.
            lastRate = 0;
            restingRate = 0;
            Log.i(tag, "list=" + list);
            List<ParseEntity> data = new ArrayList<>();
            // Only the first record is used; any further records in the list are ignored.
            if (!list.isEmpty()) {
                HealthEntity entity = list.get(0);
                byte[] bytes = new byte[2];
                System.arraycopy(entity.getData(), 9, bytes, 0, 2);
                // byte 9 is the day's resting heart rate, 0xFF when the watch has none
                if (bytes[0] != -1) {
                    restingRate = bytes[0] & 0xFF;
                }

                List<HealthEntity> tmpList = new ArrayList<>();
                tmpList.add(entity);
                data = parser.parse(tmpList);
            }
            Log.i(tag, "parser data=" + data);
            int max = VALUE_MIN;
            int min = VALUE_MAX;
            // dataArray only supplies the slot count, 96 = 24 hours × 4 quarter-hours; its zeroed
            // contents are not used to build the chart.
            Integer[] dataArray = new Integer[24 * 4];
            for (int i = 0; i < dataArray.length; i++) {
                dataArray[i] = 0;
            }
            // Defaults to the middle slot, 48, when no slot has samples.
            highLightIndex = Math.round(dataArray.length / 2);
            Map<Integer, List<Integer>> dataMap = new HashMap<>();
            for (int i = 0; i < data.size(); i++) {
                int value = (int) data.get(i).getValue();
                data.get(i).getStartTime();
                // Samples falling in the same slot are collected in one list, in decode order.
                int index = RelativeTimeUtil.getRelativeTimeOfDay(data.get(i).getStartTime(), 15);
                Log.i(tag, "index=" + index + "value=" + value);
                if (dataMap.containsKey(index)) {
                    List<Integer> sd = dataMap.get(index);
                    sd.add(value);
                    dataMap.put(index, sd);
                } else {
                    List<Integer> sd = new ArrayList<>();
                    sd.add(value);
                    dataMap.put(index, sd);
                }

                // lastRate ends as the last decoded value, even if it is zero or negative.
                if (i == data.size() - 1) {
                    lastRate = value;
                }
            }
            Log.i(tag, "dataArray=" + dataArray);
            //填空ArrayList
            for (int i = 0; i < dataArray.length; i++) {
                if (!dataMap.containsKey(i)) {
                    dataMap.put(i, new ArrayList<>());
                }
            }
            int avg = 0;
            int avgCt = 0;

            // HashMap iteration order decides the order of parserLists and which non-empty key is
            // visited last and so becomes highLightIndex.
            for (Map.Entry<Integer, List<Integer>> entry : dataMap.entrySet()) {
                System.out.println("Key = " + entry.getKey() + ", Value = " + entry.getValue());

                int max_ = VALUE_MIN;
                int min_ = VALUE_MAX;
                List<Integer> d = entry.getValue();
                for (int i = 0; i < d.size(); i++) {
                    int v = d.get(i);
                    // Non-positive values are left out of every max, min and average, though a
                    // trailing one still becomes the slot's displayed value: a slot holding 60,
                    // 80, 0 gets max 80, min 60, value 0.
                    if (v <= 0) {
                        continue;
                    }
                    avg += v;
                    avgCt++;
                    max_ = Math.max(v, max_);
                    min_ = Math.min(v, min_);

                    max = Math.max(v, max);
                    min = Math.min(v, min);
                }
                // A slot with no positive sample gets min 0 while its max stays VALUE_MIN.
                if (min_ == VALUE_MAX) {
                    min_ = 0;
                }
                HeartRateChartData heartRateChartData = new HeartRateChartData(entry.getKey(), max_, min_);
                if (d.size() > 0) {
                    heartRateChartData.setValue(d.get(d.size() - 1));
                    highLightIndex = entry.getKey();
                }
                parserLists.add(heartRateChartData);
            }
            if (min == VALUE_MAX) {
                min = 0;
            }
            // Integer mean of all positive samples in the day, e.g. 60, 70, 81 gives 211 / 3 = 70.
            if (avgCt > 0) {
                restingAvg = avg / avgCt;
            }
            // Writes the day extremes to the enclosing view; with no positive sample min becomes 0
            // and max stays VALUE_MIN.
            HeartRateDayVo.this.max = max;
            HeartRateDayVo.this.min = min;
            return parserLists;
        }
    }
}
