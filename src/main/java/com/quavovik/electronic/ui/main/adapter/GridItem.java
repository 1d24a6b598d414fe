/*
 * Holds one health grid card: a fixed type matching the view types GridAdapter registers, a tips
 * string that starts as no data, and an integer value that only the steps card reads.
 */
package com.quavovik.electronic.ui.main.adapter;

public class GridItem {
    public static final int ITEM_TYPE_STEPS = 0;
    public static final int ITEM_TYPE_HEARTRATE = 1;
    public static final int ITEM_TYPE_SLEEP = 2;
    public static final int ITEM_TYPE_WEIGTH = 3;
    public static final int ITEM_TYPE_BLOODOCYGEN = 4;
    public static final int ITEM_TYPE_BLOODPRESSURE = 5;
    public static final int ITEM_TYPE_PERIOD = 6;
    public static final int ITEM_TYPE_KCAL = 7;

    private String tips = "no data";
    private final int type;
    /**
     * Defaults to 0, which makes the steps card show its today-step label.
     */
    private int value;

    public GridItem(int type) {
        this.type = type;

    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getTips() {
        return tips;
    }

    public int getItemType(){
        return type;
    }

    public void setValue(int value){
        this.value = value;
    }

    public int getValue(){
        return this.value;
    }
}
