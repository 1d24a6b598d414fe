/*
 * Abstract base for health card items; each subclass records one of the TYPE_ constants, and
 * HealthDataItemAdapter uses it to pick the layout and binder for each row.
 */
package com.quavovik.electronic.ui.main.adapter;

public abstract class MultiHealthEntity {

    public static final int TYPE_STEPS = 0;
    public static final int TYPE_HEART_RATE = 1;
    public static final int TYPE_SLEEP = 2;
    public static final int TYPE_WEIGTH = 3;
    public static final int TYPE_BLOODOCYGEN = 4;
    public static final int TYPE_BLOODPRESSURE = 5;
    public static final int TYPE_PERIOD = 6;
    public static final int TYPE_KCAL = 7;

     /**
      * Stays 0, the value of TYPE_STEPS, until setType is called.
      */
     protected int type;

    protected void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

}
