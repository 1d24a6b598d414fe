/*
 * Feeds today's step card. The constructor tags each instance with TYPE_STEPS from
 * MultiHealthEntity, and the setters carry the steps, the distance in metres, the kcal and the
 * converter's unit code. No conversion happens here: every value is kept exactly as set.
 */
package com.quavovik.electronic.ui.bean;

import com.quavovik.electronic.ui.main.adapter.MultiHealthEntity;

/**
 * Today's step card: steps, distance in metres, kcal and the distance unit of the converter.
 */
public class StepEntity extends MultiHealthEntity {
    private int steps;
    private long distance;
    private int heatQuantity;
    private int unitType;

    public StepEntity() {
        setType(TYPE_STEPS);
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public long getDistance() {
        return distance;
    }

    public void setDistance(long distance) {
        this.distance = distance;
    }

    public int getHeatQuantity() {
        return heatQuantity;
    }

    public void setHeatQuantity(int heatQuantity) {
        this.heatQuantity = heatQuantity;
    }

    public void setUnitType(int unitType) {
        this.unitType = unitType;
    }
}
