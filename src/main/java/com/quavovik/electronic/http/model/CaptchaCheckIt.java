/*
 * Result of a captcha check; only the boolean result is exposed.
 */
package com.quavovik.electronic.http.model;

/**
 * 验证码校验结果
 */
public class CaptchaCheckIt {
    private String token;
    private boolean result;

    public boolean isResult() {
        return result;
    }
}
