/*
 * Write-only login body. Callers fill userName, password and code through setters, and nothing in
 * this class reads them back.
 */
package com.quavovik.electronic.http.model;

/**
 * 登录参数：密码登录时 code 为滑块验证码的二次校验值，手机登录时为短信验证码
 */
public class LoginRequest {
    private String userName;
    private String password;
    private String code;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
