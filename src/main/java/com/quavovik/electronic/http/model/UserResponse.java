/*
 * Reply carrying the current User alongside code and msg. code and user can be set as well as
 * read; msg can only be read.
 */
package com.quavovik.electronic.http.model;

import com.quavovik.electronic.http.bean.User;

/**
 * 当前用户应答
 */
public class UserResponse {
    private int code;
    private String msg;
    private User user;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
