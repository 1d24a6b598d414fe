package com.quavovik.electronic.ui.home.steps.adapter;

import com.quavovik.electronic.ui.user.adapter.IllustratedItem;

/**
 * One row of the step analysis list: the totals, averages and distance unit of an IllustratedItem
 * plus kcal. Type 1 is a description row without values.
 */
public class StepsItem extends IllustratedItem {
    private int kcal;

    public int getKcal() {
        return kcal;
    }

    public void setKcal(int kcal) {
        this.kcal = kcal;
    }
}
