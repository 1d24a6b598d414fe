package com.quavovik.electronic.api.data.vo.sleep;

import com.quavovik.electronic.api.data.vo.BaseParseVo;
import com.quavovik.electronic.api.data.vo.parse.ParseEntity;
import com.quavovik.electronic.api.data.vo.parse.SleepParseImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Sleep charts. The stage times are in milliseconds.
 */
public abstract class SleepBaseVo extends BaseParseVo {
    public SleepParseImpl.Analysis analysis = new SleepParseImpl.Analysis();
    public List<Nap> napList = new ArrayList<>();
    public int highLightIndex;
    public float max;

    public long darkSleepTime;
    public long deepSleepTime;
    public long lightSleepTime;
    public long remSleepTime;
    public long awakeTime;
    public long napSleepTime;
    public int awakeNum;

    @Override
    public byte getType() {
        return 5;
    }

    @Override
    public List<? extends ParseEntity> getEntities() {
        return entities;
    }

    /**
     * One bar: index is the day (or month) position, data the milliseconds of deep, light, REM and
     * awake sleep (the week and month bars leave awake time at 0).
     */
    public static class SleepBarCharData extends ParseEntity {
        public int index;
        public float[] data = new float[4];
    }

    public static class Nap {
        public final long startTime;
        public final long endTime;

        public Nap(long startTime, long endTime) {
            this.startTime = startTime;
            this.endTime = endTime;
        }
    }
}
