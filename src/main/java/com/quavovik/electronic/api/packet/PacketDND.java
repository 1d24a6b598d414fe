/*
 * Holds the do-not-disturb setting as plain fields that setters fill after construction; nothing
 * here reads the raw data bytes. The constructor only forwards the packet fields to GameBaseData,
 * so every field stays false or 0 until set.
 */
package com.quavovik.electronic.api.packet;

/**
 * The do-not-disturb setting: a state byte (0 off; on with mode 1 when odd, mode 0 when even),
 * then start hour, start minute, end hour and end minute.
 */
public class PacketDND extends GameBaseData {
    public PacketDND(int type, int mask, byte[] data, int version) {
        super(type, mask, data, version);
    }

    private boolean enabled;
    private int mode;
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getStartHour() {
        return startHour;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public int getEndHour() {
        return endHour;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }

    @Override
    public String toString() {
        // Hours and minutes are printed without zero padding, so a 22:00 to 07:30 window shows as
        // 22:0-7:30.
        return "PacketDND : " +
                "enabled=" + enabled +
                ",mode=" + mode +
                "," + startHour + ":" + startMinute + "-" + endHour + ":" + endMinute;
    }
}
