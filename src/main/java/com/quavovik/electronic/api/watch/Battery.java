/*
 * Wraps one raw battery status int from the watch, where the low seven bits carry the level and
 * bit 7 of the low byte is read as the charging flag.
 */
package com.quavovik.electronic.api.watch;

import com.jieli.jl_rcsp.util.CHexConver;

/**
 * 电池对象
 */
public class Battery {

    private int battery;

    public Battery() {
    }

    public Battery(int battery) {
        setBattery(battery);
    }

    public int getBattery() {
        // Masks off bit 7, so a raw 0x85 (133) reads as level 5.
        return battery & 0x7F;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public boolean isCharging() {
        return CHexConver.checkBitValue(CHexConver.intToByte(battery), 7);
    }

    @Override
    public String toString() {
        return "Battery{" +
                "battery=" + battery +
                ",isCharging=" + isCharging() +
                "}";
    }
}
