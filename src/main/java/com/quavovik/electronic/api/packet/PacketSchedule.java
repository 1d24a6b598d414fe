/*
 * Holds one schedule entry (id, name, start and end times, alarm hour and minute, bell index,
 * repeat and repeat type) next to the base packet fields passed to GameBaseData. Every setter
 * returns this so calls can be chained in any order, and toString serialises the whole object
 * through Gson for logging.
 */
package com.quavovik.electronic.api.packet;

import com.google.gson.Gson;

public class PacketSchedule extends GameBaseData {
    /**
     * 状态
     */
    public static final byte STATUS_CLOSE = 0;
    /**
     * STATUS_OPEN and STATUS_CLOSE share the values 1 and 0 with MODE_SHAKE and MODE_BRIGHT, so a
     * status byte and a mode byte cannot be told apart by value alone.
     */
    public static final byte STATUS_OPEN = 1;

    /**
     * 模式
     */
    public static final byte MODE_BRIGHT = 0;
    public static final byte MODE_SHAKE = 1;
    /**
     * id, startTime and endTime are boxed Longs, so they stay null until set, while the byte
     * fields below start at 0.
     */
    private Long id;
    private byte bellIndex;
    private byte alarmHour;
    private byte alarmMinute;
    /**
     * repeat and repeatType are set independently; nothing in this class ties one value to the
     * other.
     */
    private byte repeat;
    private String name;
    private Long startTime;
    private Long endTime;

    /**
     * 重复类型
     */
    private byte repeatType;

    public PacketSchedule(int type, int mask, byte[] data, int version) {
        super(type, mask, data, version);
    }

    public Long getId() {
        return id;
    }

    /**
     * Stores the value and returns this, e.g. new PacketSchedule(...).setId(7L).setName(n) sets
     * both fields in one chain.
     */
    public PacketSchedule setId(Long id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public PacketSchedule setName(String name) {
        this.name = name;
        return this;
    }

    public byte getAlarmHour() {
        return alarmHour;
    }

    public PacketSchedule setAlarmHour(byte alarmHour) {
        this.alarmHour = alarmHour;
        return this;
    }

    public byte getAlarmMinute() {
        return alarmMinute;
    }

    public PacketSchedule setAlarmMinute(byte alarmMinute) {
        this.alarmMinute = alarmMinute;
        return this;
    }

    public byte getBellIndex() {
        return bellIndex;
    }

    public PacketSchedule setBellIndex(byte bellIndex) {
        this.bellIndex = bellIndex;
        return this;
    }

    public byte getRepeat() {
        return repeat;
    }

    public PacketSchedule setRepeat(byte repeat) {
        this.repeat = repeat;
        return this;
    }

    public Long getStartTime() {
        return startTime;
    }

    public PacketSchedule setStartTime(Long startTime) {
        this.startTime = startTime;
        return this;
    }

    public Long getEndTime() {
        return endTime;
    }

    public PacketSchedule setEndTime(Long endTime) {
        this.endTime = endTime;
        return this;
    }

    public byte getRepeatType() {
        return repeatType;
    }

    public PacketSchedule setRepeatType(byte repeatType) {
        this.repeatType = repeatType;
        return this;
    }

    @Override
    public String toString() {
        // Builds a fresh Gson on each call and serialises this instance by reflection, so
        // inherited GameBaseData fields are included too; a null Long such as an unset endTime is
        // left out, because Gson drops null fields by default.
        return "PacketSchedule : data=" + new Gson().toJson(PacketSchedule.this).toString();
    }
}
