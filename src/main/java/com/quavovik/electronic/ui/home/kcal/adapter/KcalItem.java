package com.quavovik.electronic.ui.home.kcal.adapter;

/**
 * One row of the kcal analysis list. Type 1 is the description row that opens the explanation
 * page; other rows show the total (max) and average kcal with an icon.
 */
public class KcalItem {
    private String name;
    private int type;
    private int resId;
    private int kcal;
    private int averageKcal;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getResId() {
        return resId;
    }

    public int getKcal() {
        return kcal;
    }

    public void setKcal(int kcal) {
        this.kcal = kcal;
    }

    public int getAverageKcal() {
        return averageKcal;
    }

    public void setAverageKcal(int averageKcal) {
        this.averageKcal = averageKcal;
    }
}
