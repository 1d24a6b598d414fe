/*
 * Shared state for the step, distance and kcal charts: bar data through getEntities, the highest
 * bar, the highlighted position, the range totals and the per-day averages. The subclass parsers
 * add to these fields rather than assigning them, so parse zeroes them before handing off to the
 * base parse.
 */
package com.quavovik.electronic.api.data.vo.step;

import com.quavovik.electronic.api.data.entity.HealthEntity;
import com.quavovik.electronic.api.data.vo.BaseParseVo;
import com.quavovik.electronic.api.data.vo.parse.ParseEntity;

import java.util.List;

/**
 * Step, distance and kcal charts. The parsers add to the totals, so every parse starts from zero.
 */
public abstract class StepBaseVo extends BaseParseVo {
    public int highLightIndex;
    public int max;

    protected int totalStep;
    protected int totalDistance;
    protected int totalKcal;
    protected int avgStep;
    protected int avgKcal;
    protected int dayCount;

    @Override
    public byte getType() {
        return 9;
    }

    @Override
    protected void parse(List<HealthEntity> data) {
        // Without this reset a second parse on the same object would add its sums to the previous
        // ones, doubling the totals.
        totalStep = 0;
        totalDistance = 0;
        totalKcal = 0;
        avgStep = 0;
        avgKcal = 0;
        dayCount = 0;
        max = 0;
        super.parse(data);
    }

    @Override
    public List<? extends StepChartData> getEntities() {
        return entities;
    }

    public int getTotalStep() {
        return totalStep;
    }

    public void setTotalStep(int totalStep) {
        this.totalStep = totalStep;
    }

    public int getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(int totalDistance) {
        this.totalDistance = totalDistance;
    }

    public int getTotalKcal() {
        return totalKcal;
    }

    public void setTotalKcal(int totalKcal) {
        this.totalKcal = totalKcal;
    }

    public int getAvgStep() {
        return avgStep;
    }

    public int getAvgKcal() {
        return avgKcal;
    }

    /**
     * Distance per day that has data.
     */
    public int getAvgDistance() {
        // Integer division over days with data: 2500 over 3 days gives 833.
        return dayCount == 0 ? 0 : totalDistance / dayCount;
    }

    /**
     * One bar: its x position and height.
     */
    public static class StepChartData extends ParseEntity {
        public int index;
        /**
         * This public field hides the private value of ParseEntity, so the parsers set both it and
         * setValue to keep them equal.
         */
        public float value;
    }

    public static class KcalChartData extends StepChartData {
    }
}
