/*
 * Holds the six strings that AnalysisAdapter shows in one row, as two groups of value, unit and
 * description, with plain getters and setters and no checks.
 */
package com.quavovik.electronic.ui.home.weight.adapter;

public class AnalysisEntity {

    /**
     * Each field stays null until its setter is called, and values are kept as text, so any number
     * formatting must happen before they are set.
     */
    private String firstAnalysisValue;
    private String firstAnalysisUnit;
    private String firstAnalysisDescribe;

    /**
     * The second group mirrors the first field for field; the adapter binds it to the row's
     * tv_average_step_* views, while the first group goes to the tv_all_step_* views.
     */
    private String secondAnalysisValue;
    private String secondAnalysisUnit;
    private String secondAnalysisDescribe;

    public String getFirstAnalysisValue() {
        return firstAnalysisValue;
    }

    public void setFirstAnalysisValue(String firstAnalysisValue) {
        this.firstAnalysisValue = firstAnalysisValue;
    }

    public String getFirstAnalysisUnit() {
        return firstAnalysisUnit;
    }

    public void setFirstAnalysisUnit(String firstAnalysisUnit) {
        this.firstAnalysisUnit = firstAnalysisUnit;
    }

    public String getFirstAnalysisDescribe() {
        return firstAnalysisDescribe;
    }

    public void setFirstAnalysisDescribe(String firstAnalysisDescribe) {
        this.firstAnalysisDescribe = firstAnalysisDescribe;
    }

    public String getSecondAnalysisValue() {
        return secondAnalysisValue;
    }

    public void setSecondAnalysisValue(String secondAnalysisValue) {
        this.secondAnalysisValue = secondAnalysisValue;
    }

    public String getSecondAnalysisUnit() {
        return secondAnalysisUnit;
    }

    public void setSecondAnalysisUnit(String secondAnalysisUnit) {
        this.secondAnalysisUnit = secondAnalysisUnit;
    }

    public String getSecondAnalysisDescribe() {
        return secondAnalysisDescribe;
    }

    public void setSecondAnalysisDescribe(String secondAnalysisDescribe) {
        this.secondAnalysisDescribe = secondAnalysisDescribe;
    }
}
