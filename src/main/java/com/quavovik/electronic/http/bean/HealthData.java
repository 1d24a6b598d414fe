/*
 * Health record whose type and time can only be written and whose data can be read and written;
 * type is one byte, so it holds values from -128 to 127.
 */
package com.quavovik.electronic.http.bean;

/**
 * 健康数据，data 为设备原始记录的 Base64
 */
public class HealthData {
    private Long userId;
    private byte type;
    private long time;
    private String data;

    public Long getUserId() {
        return userId;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
