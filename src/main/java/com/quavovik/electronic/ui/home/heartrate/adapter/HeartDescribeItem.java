package com.quavovik.electronic.ui.home.heartrate.adapter;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * One row of a heart-rate (or weight) analysis list: an icon, a title and the average, max and min
 * values. Type 1 is a row that only opens a description page.
 */
public class HeartDescribeItem {
    private final int iconRes;
    private final int titleRes;
    private int type;
    private int average;
    private int max;
    private int min;

    public HeartDescribeItem(@DrawableRes int iconRes, @StringRes int titleRes) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAverage() {
        return average;
    }

    public void setAverage(int average) {
        this.average = average;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }
}
