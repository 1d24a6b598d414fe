/*
 * Single-field request body carrying the address; it has a setter only.
 */
package com.quavovik.electronic.http.model;

/**
 * 发送邮箱验证码参数
 */
public class SendEmailParam {
    private String email;

    public void setEmail(String email) {
        this.email = email;
    }
}
