/*
 * Status reply without payload; unlike the other reply types it has setters, so code can build or
 * change one.
 */
package com.quavovik.electronic.http;

/**
 * 无数据的应答：code 200 为成功
 */
public class CommonResponse {
    private int code;
    private String msg;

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
}
