/*
 * Holds a captcha service reply: a status code string, a message and a typed payload, all
 * read-only through getters.
 */
package com.quavovik.electronic.http;

/**
 * 验证码服务应答：repCode "0000" 为成功，repData 为结果
 */
public class CaptchaResponse<T> {
    private String repCode;
    private String repMsg;
    private T repData;

    public String getRepCode() {
        return repCode;
    }

    public String getRepMsg() {
        return repMsg;
    }

    public T getRepData() {
        return repData;
    }
}
