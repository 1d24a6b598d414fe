/*
 * Extends BaseParseVo for altitude with no parser, a type code of 0 and no test data, so it only
 * carries a climb total read through getTotalClimb.
 */
package com.quavovik.electronic.api.data.vo.preview;

import com.quavovik.electronic.api.data.entity.HealthEntity;
import com.quavovik.electronic.api.data.vo.BaseParseVo;
import com.quavovik.electronic.api.data.vo.parse.IParserModify;

import java.util.List;

public class PreviewAltitudeVo extends BaseParseVo {

    /**
     * Starts at zero; nothing in this class writes it.
     */
    protected float totalClimb = 0f;


    @Override
    protected IParserModify getParser() {
        return null;
    }

    @Override
    public byte getType() {
        return 0;
    }

    @Override
    public List<HealthEntity> createTestData(long start, final long end) {
        return null;
    }

    public float getTotalClimb() {
        return totalClimb;
    }
}
