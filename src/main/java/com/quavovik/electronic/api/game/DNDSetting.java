/*
 * Holds a do-not-disturb window: a mode number, an on/off flag, and start and end times kept as
 * separate hour and minute values. A new instance is disabled with a 12:00 to 14:00 window and
 * mode 0. The four time setters return this so they can be chained, while setEnabled and setMode
 * return nothing.
 */
package com.quavovik.electronic.api.game;

/**
 * 勿扰设置实体类
 * 模式、总开关、开始时间、结束时间
 */
public class DNDSetting {

    private int mode;
    private boolean enabled = false;
    /**
     * Boxed Integer, so a setter may store null and the getter then returns null instead of the
     * default hour.
     */
    private Integer startHour  = 12;
    private Integer startMinute = 0;
    private Integer endHour = 14;
    private Integer endMinute = 0;

    public DNDSetting() {
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Stores the value unchecked; nothing limits hours to 0–23 or minutes to 0–59.
     */
    public DNDSetting setStartHour(Integer startHour) {
        this.startHour = startHour;
        return this;
    }

    public Integer getStartHour() {
        return startHour;
    }

    public DNDSetting setStartMinute(Integer startMinute) {
        this.startMinute = startMinute;
        return this;
    }

    public Integer getStartMinute() {
        return startMinute;
    }

    public DNDSetting setEndHour(Integer endHour) {
        this.endHour = endHour;
        return this;
    }

    public Integer getEndHour() {
        return endHour;
    }

    public DNDSetting setEndMinute(Integer endMinute) {
        this.endMinute = endMinute;
        return this;
    }

    public Integer getEndMinute() {
        return endMinute;
    }

    @Override
    public String toString() {
        return "DNDSetting{, enabed='" + enabled + "', startHour=" + startHour + ", startMinute=" + startMinute + ", endHour=" + endHour + ", endMinute=" + endMinute + '}';
    }

}
