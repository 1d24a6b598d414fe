/*
 * Builds 12 monthly bars for a year, each spanning the lowest and highest positive reading of that
 * month. Every HealthEntity is parsed on its own and assigned to a month by its time in the
 * default time zone. The results update per-month extremes that start at the sentinel bounds.
 * Months that still hold sentinels become zero bars, and the overall min, max and highlight index
 * come from the filled months.
 */
package com.quavovik.electronic.api.data.vo.blood_oxygen;

import com.quavovik.electronic.api.data.entity.HealthEntity;
import com.quavovik.electronic.api.data.vo.parse.BloodOxygenParseImpl;
import com.quavovik.electronic.api.data.vo.parse.IParserModify;
import com.quavovik.electronic.api.data.vo.parse.ParseEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BloodOxygenYearVo extends BloodOxygenBaseVo {

    private class Parser implements IParserModify<ParseEntity> {
        private BloodOxygenParseImpl parser = new BloodOxygenParseImpl();

        @Override
        public List<ParseEntity> parse(List<HealthEntity> data) {
            List<ParseEntity> values = new ArrayList<>();

            // 每一个月包含最大值和最小值
            Integer[] maxValue = new Integer[12];
            for (int i = 0; i < maxValue.length; i++) {
                maxValue[i] = VALUE_MIN;
            }

            Integer[] minValue = new Integer[12];
            for (int i = 0; i < minValue.length; i++) {
                minValue[i] = VALUE_MAX;
            }

            if (!data.isEmpty()) {
                // 每一个月数据解析

                Calendar calendar = Calendar.getInstance();
                for (HealthEntity entity : data) {

                    calendar.setTimeInMillis(entity.getTime());
                    calendar.setTimeInMillis(entity.getTime());
                    // 解析到对应的日期
                    int currentMonth = calendar.get(Calendar.MONTH);
                    int currentMaxVal = maxValue[currentMonth];
                    int currentMinVal = minValue[currentMonth];

                    List<HealthEntity> calData = new ArrayList<>();
                    calData.add(entity);

                    List<ParseEntity> entities = parser.parse(calData);

                    // 解析结果
                    for (ParseEntity day : entities) {
                        int value = (int) day.getValue();
                        // Non-positive readings are skipped and never move the extremes.
                        if (value <= 0) {
                            continue;
                        }
                        // 比较最大值和最小值
                        currentMaxVal = Math.max(currentMaxVal, value);
                        currentMinVal = Math.min(currentMinVal, value);
                    }
                    // 记录最大值和最小值
                    minValue[currentMonth] = currentMinVal;
                    maxValue[currentMonth] = currentMaxVal;
                }
            }
            BloodOxygenBarCharData data1;
            int max = VALUE_MIN;
            int min = VALUE_MAX;

            // Defaults to bar 6 when no month has data.
            highLightIndex = Math.round(12 / 2f);

            for (int i = 0; i < 12; i++) {
                int currentMaxVal = maxValue[i];
                int currentMinVal = minValue[i];

                // A month with no positive reading keeps max 0 and gets a zero bar; a month whose
                // lowest reading is 100 or more is treated the same way.
                if (currentMaxVal == VALUE_MIN || currentMinVal == VALUE_MAX) {
                    data1 = new BloodOxygenBarCharData(i + 1, 0, 0);
                } else {
                    max = Math.max(currentMaxVal, max);
                    min = Math.min(currentMinVal, min);

                    data1 = new BloodOxygenBarCharData(i + 1, currentMaxVal, currentMinVal);
                    // Ends on the last month with data; for example, readings only in March and
                    // May highlight bar 5.
                    highLightIndex = i + 1;
                }
                values.add(data1);
            }
            // These span all months; when no month is filled they remain 0 and 100.
            BloodOxygenYearVo.this.max = max;
            BloodOxygenYearVo.this.min = min;
            return values;
        }
    }

    @Override
    protected IParserModify getParser() {
        return new Parser();
    }

    @Override
    public List<HealthEntity> createTestData(long startDate, long endDate) {
        List<HealthEntity> data = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startDate);

        // Steps one calendar month at a time and delegates each span to BloodOxygenMonthVo; the
        // last span is not clipped and may end after endDate.
        while (startDate < endDate) {
            calendar.add(Calendar.MONTH, 1);
            long newEndDate = calendar.getTimeInMillis();
            data.addAll(new BloodOxygenMonthVo().createTestData(startDate, newEndDate));
            startDate = newEndDate;
        }
        return data;
    }
}
