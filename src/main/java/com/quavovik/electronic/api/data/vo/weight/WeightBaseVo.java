package com.quavovik.electronic.api.data.vo.weight;

import com.quavovik.electronic.api.data.vo.BaseParseVo;

/**
 * Weight charts; the records are of type 0xFF and the values kilograms.
 */
public abstract class WeightBaseVo extends BaseParseVo {
    public int highLightIndex;

    @Override
    public byte getType() {
        return (byte) 0xFF;
    }
}
