/*
 * Describes one row of the period list: a type fixed at construction, an optional icon resource, a
 * title and a hint string. PeriodAdapter hides the icon when resId is not positive, so leaving
 * resId at its default of 0 means no icon.
 */
package com.quavovik.electronic.ui.home.adapter;

public class PeriodItem {
    // 正常项
    public static final int ITEM_TYPE_NORMAL = 0;
    // 历史记录
    public static final int ITEM_TYPE_HISTORY = 1;
    // 提醒开关
    public static final int ITEM_TYPE_REMINDER = 2;
    // 修改周期或规律
    public static final int ITEM_TYPE_MODIFIY = 3;
    // 末次经期
    public static final int ITEM_TYPE_LAST = 4;
    // 贴士
    public static final int ITEM_TYPE_TIPS = 5;
    /**
     * The only constructor always overwrites this initializer, so every item's type is whatever
     * the caller passes.
     */
    private int type = ITEM_TYPE_NORMAL;
    private int resId;
    private String name;
    private String hnit;

    public PeriodItem(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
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

    public String getHnit() {
        return hnit;
    }

    public void setHnit(String hnit) {
        this.hnit = hnit;
    }
}
