/*
 * Read-only refresh reply. Its data reuses LoginResponse.Token, so the new access token is read
 * the same way as after login.
 */
package com.quavovik.electronic.http.model;

/**
 * 刷新令牌应答：code 200 时 data 带新的访问令牌
 */
public class RefreshTokenResponse {
    private int code;
    private String msg;
    private LoginResponse.Token data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public LoginResponse.Token getData() {
        return data;
    }
}
