package com.quavovik.electronic.http.bean;

/**
 * 健康数据，data 为设备原始记录的 Base64
 */
public class HealthData {
    private Long userId;
    private String data;

    public Long getUserId() {
        return userId;
    }

    public String getData() {
        return data;
    }
}
