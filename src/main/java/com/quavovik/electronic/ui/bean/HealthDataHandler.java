/*
 * Static converters turn raw sleep durations and heart-rate chart points into SleepEntity and
 * HeartRateEntity objects. convertSleep hands the percentage split to ValueUtil.analysisPercent
 * and folds the total into hours and minutes. convertHeartRate builds one chart Entry per input
 * point, each carrying the same pair of drawable fills, and keeps the last positive reading. Both
 * store the caller's time as the entity's left time.
 */
package com.quavovik.electronic.ui.bean;

import com.github.mikephil.charting.data.Entry;
import com.quavovik.electronic.R;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.data.vo.heart_rate.HeartRateBaseVo;
import com.quavovik.electronic.api.util.ValueUtil;
import com.quavovik.electronic.ui.home.Fill;
import com.quavovik.electronic.ui.home.heartrate.charts.HearRateLineChartRendererModify;

import java.util.ArrayList;
import java.util.List;

public class HealthDataHandler {

    public static SleepEntity convertSleep(long deepSleep, long lightSleep, long remSleep, long awakeTime, long nap, long time) {
        // Each long is cast to int, so a value past the int range keeps only its low bits; the
        // result is read by position in the order passed: deep, light, REM, awake, nap.
        List<Integer> sleepPercent = ValueUtil.analysisPercent((int) deepSleep, (int) lightSleep,
                (int) remSleep, (int) awakeTime, (int) nap);
        SleepEntity sleepEntity = new SleepEntity();
        sleepEntity.setEmpty(false);
        sleepEntity.setDeepSleepRatio(sleepPercent.get(0));
        sleepEntity.setLightSleepRatio(sleepPercent.get(1));
        sleepEntity.setRapidEyeMovementRatio(sleepPercent.get(2));
        sleepEntity.setSoberRatio(sleepPercent.get(3));
        sleepEntity.setNapRatio(sleepPercent.get(4));

        // Awake time is left out of the total; dividing by 60*1000 treats the sum as milliseconds,
        // e.g. 27,000,000 gives 450 minutes, then 7 h 30 min.
        long sleepTime = deepSleep + lightSleep + remSleep + nap;
        sleepTime = sleepTime / (60 * 1000);
        int sleepHour = (int) sleepTime / 60;
        int sleepMin = (int) sleepTime % 60;
        sleepEntity.setHour(sleepHour);
        sleepEntity.setMin(sleepMin);
        sleepEntity.setLeftTime(time);
        return sleepEntity;
    }


    public static HeartRateEntity convertHeartRate(List<HeartRateBaseVo.HeartRateChartData> list, long time) {
        List<Entry> values = new ArrayList<>();
        // One fill set shared by all entries
        Fill[] fills = new Fill[]{
                new Fill(WatchApplication.getAppViewModel().getApplication().getDrawable(R.drawable.bg_blood_oxygen_chart_shape_week_sel)),
                new Fill(WatchApplication.getAppViewModel().getApplication().getDrawable(R.drawable.bg_blood_oxygen_chart_shape_week_nol))
        };
        // Stays 0 when no point is positive, including for an empty list.
        int lastValue = 0;
        for (HeartRateBaseVo.HeartRateChartData heartRateVo : list) {
            Entry entry;
            // Zero or negative readings are plotted at the renderer's Y_DEFAULT_EMPTY placeholder
            // instead of their value and do not change lastValue.
            if (heartRateVo.getValue() > 0) {
                entry = new Entry(heartRateVo.index, (int) heartRateVo.getValue(), fills);
                lastValue = (int) heartRateVo.getValue();
            } else {
                entry = new Entry(heartRateVo.index, HearRateLineChartRendererModify.Y_DEFAULT_EMPTY, fills);
            }
            values.add(entry);
        }

        HeartRateEntity heartRateEntity = new HeartRateEntity();
        heartRateEntity.setData(values);
        // Because the loop walks the list in order, this is the last positive reading, e.g. values
        // 72, 0, 80, 0 give 80.
        heartRateEntity.setLastHeartBeat(lastValue);
        heartRateEntity.setLeftTime(time);

        return heartRateEntity;
    }
}
