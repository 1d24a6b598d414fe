/*
 * Write-only body for resetting a password with a verification code. Each of the four fields has
 * only a setter, and nothing here compares password with confirmPassword.
 */
package com.quavovik.electronic.http.model;

/**
 * 验证码重置密码参数
 */
public class ResetPwdByCode {
    private String userName;
    private String password;
    private String confirmPassword;
    private String code;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
