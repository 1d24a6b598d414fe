/*
 * Extends BaseParseVo with empty results: getParser and createTestData return null and getType
 * returns 0, so it holds no parsing logic of its own.
 */
package com.quavovik.electronic.api.data.vo.preview;

import com.quavovik.electronic.api.data.entity.HealthEntity;
import com.quavovik.electronic.api.data.vo.BaseParseVo;
import com.quavovik.electronic.api.data.vo.parse.IParserModify;

import java.util.List;

public class PreviewPressureVo extends BaseParseVo {

    @Override
    protected IParserModify getParser() {
        return null;
    }

    @Override
    public List<HealthEntity> createTestData(long startTime, long endTime) {
        return null;
    }

    @Override
    public byte getType() {
        return 0;
    }

}
