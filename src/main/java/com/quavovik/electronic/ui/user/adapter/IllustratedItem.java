/*
 * Holds the data for one row of the steps analysis list: a row type, an icon resource, a title,
 * step and distance totals with their averages, and a distance unit label. IllustratedItemAdapter
 * reads these fields through the getters when it binds a row.
 */
package com.quavovik.electronic.ui.user.adapter;

public class IllustratedItem {
    /**
     * Row types stored in type. The adapter treats LINK as a title-and-arrow row and any other
     * value as a full stats row.
     */
    public static final int ITEM_TYPE_NORMAL = 0;
    public static final int ITEM_TYPE_LINK = 1;

    private int type;
    /**
     * Drawable resource for the row icon. The adapter falls back to a default icon when this is
     * zero or negative.
     */
    private int resId;
    private String name;
    private int step;
    private int averageStep;
    private float distance;
    private float averageDistance;
    private String distanceUnit;
    private String distanceDescribe;

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getAverageStep() {
        return averageStep;
    }

    public void setAverageStep(int averageStep) {
        this.averageStep = averageStep;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public float getAverageDistance() {
        return averageDistance;
    }

    public void setAverageDistance(float averageDistance) {
        this.averageDistance = averageDistance;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDistanceUnit() {
        return distanceUnit;
    }

    public void setDistanceUnit(String distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
