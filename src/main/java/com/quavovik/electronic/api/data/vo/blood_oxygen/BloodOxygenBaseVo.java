/*
 * Shared state for the blood-oxygen views: the overall min and max, a 1-based highlighted bar
 * index, value bounds used as starting points, and the bar record that each parser emits.
 */
package com.quavovik.electronic.api.data.vo.blood_oxygen;

import com.quavovik.electronic.api.data.vo.BaseParseVo;
import com.quavovik.electronic.api.data.vo.parse.ParseEntity;

public abstract class  BloodOxygenBaseVo extends BaseParseVo {
    public int highLightIndex;

    public float min;
    public float max;

    /**
     * These act as sentinels: running maxima start at VALUE_MIN and running minima start at
     * VALUE_MAX.
     */
    protected int VALUE_MAX = 100;
    protected int VALUE_MIN = 0;

    @Override
    public byte getType() {
        return 4;
    }

    public static class BloodOxygenBarCharData extends ParseEntity {
        public int index;
        public float min;
        public float max;

        public BloodOxygenBarCharData(int index, float max, float min) {
            this.index = index;
            this.max = max;
            this.min = min;
        }
    }
}
