/*
 * Login reply with code, msg and data read through getters. code and msg also have setters; data
 * does not.
 */
package com.quavovik.electronic.http.model;

/**
 * 登录应答：code 200 时 data 带访问令牌
 */
public class LoginResponse {
    private int code;
    private String msg;
    private Token data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Token getData() {
        return data;
    }

    /**
     * Also used by RefreshTokenResponse, so both replies carry the token in the same shape.
     */
    public static class Token {
        private String accessToken;

        public String getAccessToken() {
            return accessToken;
        }
    }
}
