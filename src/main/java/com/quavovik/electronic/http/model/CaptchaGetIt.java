/*
 * Read-only slider captcha challenge as received: two Base64 image strings, a token and a secret
 * key. Each has a getter and none has a setter.
 */
package com.quavovik.electronic.http.model;

/**
 * 滑块验证码：底图与滑块图（PNG 的 Base64），坐标以 secretKey 做 AES 加密后提交
 */
public class CaptchaGetIt {
    private String originalImageBase64;
    private String jigsawImageBase64;
    private String token;
    private String secretKey;

    public String getOriginalImageBase64() {
        return originalImageBase64;
    }

    public String getJigsawImageBase64() {
        return jigsawImageBase64;
    }

    public String getToken() {
        return token;
    }

    public String getSecretKey() {
        return secretKey;
    }
}
