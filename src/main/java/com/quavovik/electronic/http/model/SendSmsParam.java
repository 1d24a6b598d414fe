/*
 * Single-field request body carrying the number; it has a setter only.
 */
package com.quavovik.electronic.http.model;

/**
 * 发送短信验证码参数
 */
public class SendSmsParam {
    private String mobile;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
