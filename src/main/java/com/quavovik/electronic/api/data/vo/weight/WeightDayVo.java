/*
 * Lists every weighing of the range as WeightParserImpl returns it and points highLightIndex at
 * the last one.
 */
package com.quavovik.electronic.api.data.vo.weight;

import com.quavovik.electronic.api.data.entity.HealthEntity;
import com.quavovik.electronic.api.data.vo.parse.IParserModify;
import com.quavovik.electronic.api.data.vo.parse.WeightParserImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Every weighing of the range, in order; the latest is highlighted.
 */
public class WeightDayVo extends WeightBaseVo {

    @Override
    protected IParserModify getParser() {
        return new WeightParserImpl();
    }

    @Override
    protected void parse(List<HealthEntity> data) {
        super.parse(data);
        // Points at the last entry; it stays 0 when the list is null or empty, so it is never
        // negative.
        highLightIndex = entities == null ? 0 : Math.max(0, entities.size() - 1);
    }

    @Override
    public List<HealthEntity> createTestData(long startTime, long endTime) {
        return new ArrayList<>();
    }
}
