package com.quavovik.electronic.ui.main.adapter;

/**
 * One watch function row: its icon (0 for none) and its name.
 */
public class FuncItem {
    private final int resId;
    private final String name;

    public FuncItem(int resId, String name) {
        this.resId = resId;
        this.name = name;
    }

    public int getResId() {
        return resId;
    }

    public String getName() {
        return name;
    }
}
