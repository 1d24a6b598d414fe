package com.quavovik.electronic.ui.device.adapter;

/**
 * One weekday row: its index into R.array.alarm_weeks (0 is Monday) and whether it is chosen.
 */
public class WeekDayItem {
    private final int index;
    private boolean selected;

    public WeekDayItem(int index, boolean selected) {
        this.index = index;
        this.selected = selected;
    }

    public int getIndex() {
        return index;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
