/*
 * Turns one day's step record into 24 hourly step bars. It uses the same test-data generator and
 * parse flow as KcalDayVo but charts steps instead of kcal. Parser passes only the first record to
 * StepParserImpl and sums each entry's steps into its hour bucket. It keeps totals and the largest
 * value in base class fields and highlights the latest hour that had steps.
 */
package com.quavovik.electronic.api.data.vo.step;

import android.util.Log;

import com.jieli.jl_rcsp.util.CHexConver;
import com.quavovik.electronic.api.data.entity.HealthEntity;
import com.quavovik.electronic.api.data.vo.parse.IParserModify;
import com.quavovik.electronic.api.data.vo.parse.ParseEntity;
import com.quavovik.electronic.api.data.vo.parse.ParseEntityObject;
import com.quavovik.electronic.api.data.vo.parse.StepParserImpl;
import com.quavovik.electronic.api.util.CalendarUtil;
import com.quavovik.electronic.api.util.RelativeTimeUtil;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class StepDayVo extends StepBaseVo {

    @Override
    protected IParserModify getParser() {
        Log.i("StepsDayFragment", "getParser day");
        return new Parser();
    }

    @Override
    public List<HealthEntity> createTestData(long startTime, long endTime) {
        List<HealthEntity> healthEntities = new ArrayList<>();
        HealthEntity healthEntity = new HealthEntity();
        healthEntity.setSync(false);
        healthEntity.setSpace((byte) 60);
        healthEntity.setId(CalendarUtil.removeTime(startTime));
        healthEntity.setTime(startTime);
        healthEntity.setVersion((byte) 0);
        healthEntity.setType(getType());
        // 24 hourly records of 6 bytes each: step, distance, kcal
        int dataLen = 24 * 6;
        byte[] dataByte = new byte[dataLen];
        for (int i = 0; i < dataByte.length; i += 6) {
            // Random values per hour: steps 0 to 1199, distance 0 to 14 and kcal 0 to 799, each
            // written as two bytes.
            int stepValue = (int) (Math.random() * 1200);
            byte[] stepBytes = CHexConver.int2byte2(stepValue);
            dataByte[i] = stepBytes[0];
            dataByte[i + 1] = stepBytes[1];
            int adStepVal = (int) (Math.random() * 15);
            byte[] adStepBytes = CHexConver.int2byte2(adStepVal);
            dataByte[i + 2] = adStepBytes[0];
            dataByte[i + 3] = adStepBytes[1];
            dataByte[i + 1] = stepBytes[1];
            int kcalVal = (int) (Math.random() * 800);
            byte[] kcalBytes = CHexConver.int2byte2(kcalVal);
            dataByte[i + 4] = kcalBytes[0];
            dataByte[i + 5] = kcalBytes[1];
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTime);
        // The header is laid out as in KcalDayVo: date with the year high byte first and a 1-based
        // month, three fixed groups, then the block length 144 as 0x00, 0x90.
        ByteBuffer buf = ByteBuffer.allocate(7 + dataByte.length + 8);
        buf.put((byte) 9);
        buf.put((byte) (calendar.get(Calendar.YEAR) >> 8 & 0xff));
        buf.put((byte) (calendar.get(Calendar.YEAR) & 0xff));
        buf.put((byte) (calendar.get(Calendar.MONTH) + 1 & 0xff));
        buf.put((byte) (calendar.get(Calendar.DAY_OF_MONTH) & 0xff));

        buf.put((byte) 0);
        buf.put((byte) 0);
        buf.put((byte) 0);

        buf.put((byte) 5);
        buf.put((byte) 0);
        buf.put((byte) 0);

        buf.put((byte) 6);
        buf.put((byte) (dataByte.length >> 8 & 0xff));
        buf.put((byte) (dataByte.length & 0xff));
        buf.put(dataByte);
        healthEntity.setData(buf.array());
        healthEntities.add(healthEntity);
        return healthEntities;
    }

    private class Parser implements IParserModify<ParseEntity> {
        private StepParserImpl parser = new StepParserImpl();

        @Override
        public List<ParseEntity> parse(List<HealthEntity> healthEntities) {
            List<ParseEntity> dataEntities = new ArrayList<>();
            List<ParseEntity> parseEntities = new ArrayList<>();
            // Only the first record is parsed. An empty list gives 24 zero bars with highlight 0.
            if (!healthEntities.isEmpty()) {
                HealthEntity healthEntity = healthEntities.get(0);
                List<HealthEntity> healthEntityList = new ArrayList<>();
                healthEntityList.add(healthEntity);
                parseEntities = parser.parse(healthEntityList);
            }
            int dataLen = 24;
            Log.i("StepsDayFragment", "dataLen=" + dataLen);
            Integer[] dataCalc = new Integer[dataLen];
            Arrays.fill(dataCalc, 0);
            Calendar calendar = Calendar.getInstance();
            // Starts at 0 and only grows, so it ends at the latest hour with positive steps plus
            // one: steps at hours 7 and 18 give 19, in either list order.
            highLightIndex = 0;
            for (int i = 0; i < parseEntities.size(); i++) {
                ParseEntityObject entityObject = (ParseEntityObject) parseEntities.get(i);
                int stepValue = (int) entityObject.attr1;
                // Unlike KcalDayVo, distance is added unscaled, so an attr2 of 12 adds 12 to
                // totalDistance.
                int adStepValue = (int) entityObject.attr2;
                int kcalValue = (int) entityObject.attr3;
                // The hour slot for 60-minute spacing, used directly as the index into the 24
                // buckets.
                int relativeTime = RelativeTimeUtil.getRelativeTimeOfDay(parseEntities.get(i).getStartTime(), 60);
                if (stepValue > 0) {
                    highLightIndex = Math.max(highLightIndex, relativeTime + 1);
                    totalStep += stepValue;
                    // max first sees single entries and then the bucket sums below, so it ends at
                    // least as large as the biggest hourly total.
                    max = Math.max(stepValue, max);
                }
                if (adStepValue > 0) {
                    totalDistance += adStepValue;
                }
                if (kcalValue > 0) {
                    totalKcal += kcalValue;
                }
                // A negative step value still changes the bucket sum, but not totalStep.
                dataCalc[relativeTime] = dataCalc[relativeTime] + stepValue;
            }
            // bars 1 to 24, as KcalDayVo numbers them and the axis (0.5 to 24.5) places them
            int index = 1;
            for (int h = 0; h < dataLen; h++) {
                Integer val = dataCalc[h];
                max = Math.max(val, max);
                StepBaseVo.StepChartData chartData = new StepBaseVo.StepChartData();
                chartData.index = index;
                chartData.value = val;
                dataEntities.add(chartData);
                index++;
            }
            return dataEntities;
        }
    }
}
