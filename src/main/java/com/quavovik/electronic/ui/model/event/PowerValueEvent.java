/*
 * Event that carries a power reading and a charging flag, set either through the two-argument
 * constructor or through the setters.
 */
package com.quavovik.electronic.ui.model.event;

import com.quavovik.electronic.base.BaseEvent;

public class PowerValueEvent extends BaseEvent {

    /**
     * Both fields are boxed, so they stay null after the no-arg constructor until a setter runs,
     * and isCharging can then return null.
     */
    private Integer power;
    private Boolean charging;

    public PowerValueEvent() {
    }

    public PowerValueEvent(Integer power, Boolean charging) {
        this.power = power;
        this.charging = charging;
    }

    public void setPower(Integer power) {
        this.power = power;
    }

    public Integer getPower() {
        return power;
    }

    public Boolean isCharging() {
        return charging;
    }

    public void setCharging(Boolean charging) {
        this.charging = charging;
    }
}
