/*
 * Graded analysis row; its constructor sets TYPE_GRADE so the adapter binds it with the grade
 * layout.
 */
package com.quavovik.electronic.ui.home.sleep.adapter;

public class AnalysisEntity extends MultiSleepEntity {
    public String title;
    public String level;
    public String reference;
    public int min;
    public int max;
    /**
     * A color resource id, since the adapter passes it to setTextColorRes.
     */
    public int levelColor;

    public AnalysisEntity() {
        setType(TYPE_GRADE);
    }

}
