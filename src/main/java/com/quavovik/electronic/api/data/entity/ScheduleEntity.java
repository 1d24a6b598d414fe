/*
 * Alarm record that keeps its settings in fields with defaults. toBytes turns them into a fixed
 * 89-byte big-endian packet. The packet holds a type byte, a length placeholder, the time window
 * in seconds, the single-byte alarm settings, a name padded or cut to 60 bytes, the id and a
 * time-zone byte; toBytes then patches the total length into bytes 1 and 2. delFlag and uuid are
 * stored in the record but are not serialised.
 */
package com.quavovik.electronic.api.data.entity;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Date;

/**
 * Note: 闹钟存储类
 */
public class ScheduleEntity {

    public Integer getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(Integer delFlag) {
        this.delFlag = delFlag;
    }

    /**
     * uuid starts as the text "null" rather than a null reference, so this returns null only if a
     * caller sets it.
     */
    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * id
     */
    private Long id;
    /**
     * 用户uid
     */
    private Long uid;

    /**
     * Boxed Integer starting at 0; toBytes and toString do not use it.
     */
    private Integer delFlag = 0;

    /**
     * 闹钟名称
     */
    private String name;
    /**
     * 闹钟文件id
     */
    private short fileId;

    /**
     * 闹钟UUID
     */
    private String uuid = "null";
    /**
     * 闹钟小时（默认09）
     */
    private byte alarmHour = 9;
    /**
     * 闹钟分钟（默认30）
     */
    private byte alarmMinute = 30;
    private byte repeat = 0x01;
    /**
     * 0x80 is outside the byte range, so it needs the cast. Stored, it reads as -128, but toBytes
     * writes the same bit pattern 0x80.
     */
    private byte mode = (byte) 0x80;
    /**
     * Written as the last byte of the packet.
     */
    private byte utc = (byte) 8;
    /**
     * 闹钟重复类型（默认1）
     */
    private byte repeatType = 0x01;

    /**
     * 闹钟开始时间（时间戳）
     */
    private Long startTime = 0L;

    /**
     * 闹钟结束时间（时间戳）
     */
    private Long endTime = new Date(2050 - 1900, 0, 1).getTime();
    /**
     * 铃声索引
     */
    private byte bellIndex;

    private boolean sync;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public short getFileId() {
        return fileId;
    }

    public void setFileId(short fileId) {
        this.fileId = fileId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public byte getAlarmHour() {
        return alarmHour;
    }

    public void setAlarmHour(byte alarmHour) {
        this.alarmHour = alarmHour;
    }

    public byte getAlarmMinute() {
        return alarmMinute;
    }

    public void setAlarmMinute(byte alarmMinute) {
        this.alarmMinute = alarmMinute;
    }

    public byte getBellIndex() {
        return bellIndex;
    }

    public void setBellIndex(byte bellIndex) {
        this.bellIndex = bellIndex;
    }

    public byte getMode() {
        return mode;
    }

    public void setMode(byte mode) {
        this.mode = mode;
    }

    public byte getUtc() {
        return utc;
    }

    public void setUtc(byte utc) {
        this.utc = utc;
    }

    public byte getRepeat() {
        return repeat;
    }

    public void setRepeat(byte repeat) {
        this.repeat = repeat;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    /**
     * The default end time comes from the deprecated Date(year-1900, month, day) constructor, so
     * it is local midnight in the device's default time zone at construction.
     */
    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public byte getRepeatType() {
        return repeatType;
    }

    public void setRepeatType(byte repeatType) {
        this.repeatType = repeatType;
    }

    public boolean isSync() {
        return sync;
    }

    public void setSync(boolean sync) {
        this.sync = sync;
    }

    @Override
    public String toString() {
        return "ScheduleEntity{" +
                "id=" + id +
                "name=" + name +
                "fileId=" + fileId +
                "startTime=" + startTime +
                "endTime=" + endTime +
                "mode=" + mode +
                "repeatType=" + repeatType +
                '}';
    }

    public byte[] toBytes() {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // DataOutputStream writes multi-byte values big-endian. The short after the type byte is a
        // placeholder, overwritten once the final size is known.
        try (DataOutputStream dos = new DataOutputStream(bos)) {
            //闹钟类型标识
            dos.writeByte(0x0d);
            //长度
            dos.writeShort(0);
            //空标志位
            dos.writeByte(0);
            //开始时间   结束时间
            int currentTimeSecond = (int) (getStartTime() / 1000);
            // Milliseconds are cut to whole seconds. startTime, endTime and id must be non-null,
            // or unboxing throws NullPointerException.
            int endTimeSecond = (int) (getEndTime() / 1000);
            dos.writeInt(currentTimeSecond);
            dos.writeInt(endTimeSecond);
            //重复次数
            dos.writeByte(getRepeat());
            //mode
            dos.writeByte(getMode());
            //点钟 时
            dos.writeByte(getAlarmHour());
            dos.writeByte(getAlarmMinute());
            //重复类型
            dos.writeByte(getRepeatType());
            //铃声索引
            dos.writeByte(getBellIndex());
            // getName must be non-null. The name always takes 60 bytes in the packet, and the
            // short before it holds the real UTF-8 byte count, capped at 60.
            byte[] bytesTemp = getName().getBytes(StandardCharsets.UTF_8);
            if (bytesTemp.length > 60) {
                dos.writeShort(60);
                byte[] bytesTempResult = new byte[60];
                System.arraycopy(bytesTemp, 0, bytesTempResult, 0, 60);
                dos.write(bytesTempResult);
            } else {
                // For example, "Wake" writes length 4, its 4 bytes, then 56 zero bytes.
                dos.writeShort(bytesTemp.length);
                dos.write(bytesTemp);
                //不够的整 0
                dos.write(new byte[60 - bytesTemp.length]);
            }
            //id (唯一标识)
            dos.writeLong(getId());
            //时区
            dos.writeByte(getUtc());
        } catch (IOException e) {
            // The stream only writes to memory; the catch is needed because DataOutputStream
            // declares IOException.
            e.printStackTrace();
        }
        // Read after the try block, so the stream is closed and every byte is in bos:
        // 1+2+1+4+4+6+2+60+8+1 = 89 bytes.
        byte[] array = bos.toByteArray();
        // 设置字节数组的长度大小
        array[1] = (byte) (array.length >> 8);
        // High byte then low byte of the total size, which includes the header itself: 89 gives
        // 0x00 and 0x59.
        array[2] = (byte) (array.length);
        return array;
    }

}
