/*
 * Holds the data of one health settings row as plain fields with getters and setters, read by
 * HealthSettingsAdapter when it binds the row.
 */
package com.quavovik.electronic.ui.device.adapter;

/**
 * One row of the health settings list. type names the option (1 sleep detection, 2 sedentary
 * reminder, 3 continuous heart rate, 4 heart rate warning, 6 fall detection).
 */
public class HealthSettingsItem {
    /**
     * The option's number from the class comment; the adapter does not read it.
     */
    private int type;
    private String title;
    private String tailString;
    /**
     * Null or empty hides the hint line.
     */
    private String hintText;
    /**
     * Has effect only while showSw is false; a switch row never shows the arrow.
     */
    private boolean showNext;
    /**
     * When true, the row shows a switch in place of the tail text and the arrow.
     */
    private boolean showSw;
    /**
     * The switch's state; it is read only while showSw is true.
     */
    private boolean swChecked;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTailString() {
        return tailString;
    }

    public void setTailString(String tailString) {
        this.tailString = tailString;
    }

    public String getHintText() {
        return hintText;
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
    }

    public boolean isShowNext() {
        return showNext;
    }

    public void setShowNext(boolean showNext) {
        this.showNext = showNext;
    }

    public boolean isShowSw() {
        return showSw;
    }

    public void setShowSw(boolean showSw) {
        this.showSw = showSw;
    }

    public boolean isSwChecked() {
        return swChecked;
    }

    public void setSwChecked(boolean swChecked) {
        this.swChecked = swChecked;
    }
}
