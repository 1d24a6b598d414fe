/*
 * Base for sleep list items; getType tells the adapter which row layout and binder to use.
 */
package com.quavovik.electronic.ui.home.sleep.adapter;

public abstract class MultiSleepEntity {

    public static final int TYPE_ANALYSIS = 0;
    /** A graded row of the analysis (AnalysisEntity). */
    public static final int TYPE_GRADE = 1;

    /**
     * Stays 0, which is TYPE_ANALYSIS, when a subclass never calls setType.
     */
    protected int type;

    protected void  setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
