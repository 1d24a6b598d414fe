/*
 * Builds 48 half-hour bars for one day from the first HealthEntity only. Each bar holds the
 * integer average of the positive readings in its slot. Parsing also records the overall min and
 * max, the last positive value and its time, and the 1-based bar of the last reading processed.
 * createTestData produces one record of random readings.
 */
package com.quavovik.electronic.api.data.vo.blood_oxygen;

import com.quavovik.electronic.api.data.entity.HealthEntity;
import com.quavovik.electronic.api.data.vo.parse.BloodOxygenParseImpl;
import com.quavovik.electronic.api.data.vo.parse.IParserModify;
import com.quavovik.electronic.api.data.vo.parse.ParseEntity;
import com.quavovik.electronic.api.util.CalendarUtil;
import com.quavovik.electronic.api.util.RelativeTimeUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BloodOxygenDayVo extends BloodOxygenBaseVo {

    public float lastValue;

    /**
     * 上一次更新数据的时间
     */
    public long lastTime;

    /**
     * 48个点的数据解析
     */
    private class Parser implements IParserModify<ParseEntity> {
        private BloodOxygenParseImpl parser = new BloodOxygenParseImpl();

        @Override
        public List<ParseEntity> parse(List<HealthEntity> data) {
            List<ParseEntity> values = new ArrayList<>();

            // 只解析第一条记录
            List<ParseEntity> entities = new ArrayList<>();
            // Later records are ignored; an empty list yields 48 zero bars.
            if (!data.isEmpty()) {
                HealthEntity entity = data.get(0);
                List<HealthEntity> cmp = new ArrayList<>();
                cmp.add(entity);
                entities = parser.parse(cmp);
            }

            int max = VALUE_MIN;
            int min = VALUE_MAX;

            // 保存每一项的汇总值
            Integer[] total = new Integer[48];
            // 保存每一项的数量
            Integer[] size = new Integer[48];

            Arrays.fill(total, 0);
            Arrays.fill(size, 0);

            lastValue = 0;
            // Defaults to bar 24 when there is no positive reading.
            highLightIndex = Math.round(48 / 2f);

            for (int i = 0; i < entities.size(); i++) {
                int value = (int) entities.get(i).getValue();
                if (value <= 0) {
                    continue;
                }
                // Slot index for a 30-minute step; it must lie in 0..47 to fit the arrays.
                int interval = RelativeTimeUtil.getRelativeTimeOfDay(entities.get(i).getStartTime(), 30);
                // Follows list order, so the last positive reading processed decides both the
                // highlighted bar and lastValue.
                highLightIndex = interval + 1;
                lastValue = value;
                lastTime = entities.get(i).getStartTime();

                total[interval] += value;

                // 将数量相应的加一
                size[interval]++;

                // 保存最大值
                max = Math.max(value, max);
                // 保存最小值
                min = Math.min(value, min);
            }

            for (int i = 0; i < 48; i++) {
                int value = 0;
                if (size[i] != 0 && total[i] != 0) {
                    // Integer average: readings 96 and 95 in one slot give total 191 and size 2,
                    // so the value is 95.
                    value = total[i] / size[i];
                }
                // min and max both receive the average, so day bars carry no range.
                BloodOxygenBarCharData data1 = new BloodOxygenBarCharData(i + 1, value, value);
                values.add(data1);
            }
            // With no positive readings these stay at 0 and 100.
            BloodOxygenDayVo.this.max = max;
            BloodOxygenDayVo.this.min = min;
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
        HealthEntity entity = new HealthEntity();
        entity.setSync(false);
        entity.setSpace((byte) 30);
        entity.setId(CalendarUtil.removeTime(startDate));
        entity.setTime(startDate);
        entity.setVersion((byte) 0);
        entity.setType(getType());

        // 随机生成 85~99 之间的测试值
        byte[] bytes = new byte[24];
        for (int i = 0; i < bytes.length; i++) {
            // Math.random() is in [0,1), so 85 plus up to 14.99 truncates to a value from 85 to
            // 99.
            bytes[i] = (byte) (85 + Math.random() * 15);
        }
        entity.setData(bytes);
        data.add(entity);
        return data;
    }
}
