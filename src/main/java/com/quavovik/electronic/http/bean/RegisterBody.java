/*
 * Write-only registration request: user name, password, email and code are filled by setters, and
 * the class defines no getters to read them back.
 */
package com.quavovik.electronic.http.bean;

/**
 * 注册参数，code 为邮箱验证码
 */
public class RegisterBody {
    private String userName;
    private String password;
    private String email;
    private String code;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
