package com.quavovik.electronic.api.data.vo.heart_rate;

import com.quavovik.electronic.api.data.vo.BaseParseVo;
import com.quavovik.electronic.api.data.vo.parse.ParseEntity;

/**
 * Heart-rate charts. VALUE_MIN and VALUE_MAX seed the running max and min, so any reading
 * replaces them.
 */
public abstract class HeartRateBaseVo extends BaseParseVo {
    public int highLightIndex;
    public int max;
    public int min;
    public int lastRate;
    public int restingAvg;
    /** The resting heart rate the watch gives for the day (0: none). */
    public int restingRate;

    protected int VALUE_MAX = 255;
    protected int VALUE_MIN = 0;

    @Override
    public byte getType() {
        return 3;
    }

    /**
     * One slot of the chart: its position and the highest and lowest reading in it.
     */
    public static class HeartRateChartData extends ParseEntity {
        public int index;
        public int max;
        public int min;
        public int restingRate;

        public HeartRateChartData(int index, int max, int min) {
            this.index = index;
            this.max = max;
            this.min = min;
        }
    }
}
