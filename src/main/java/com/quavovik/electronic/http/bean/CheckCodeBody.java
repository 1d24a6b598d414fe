/*
 * Write-only request object: setters fill the code, user name and email, and the class defines no
 * getters.
 */
package com.quavovik.electronic.http.bean;

/**
 * 验证码校验参数
 */
public class CheckCodeBody {
    private String code;
    private String username;
    private String email;

    public void setCode(String code) {
        this.code = code;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
