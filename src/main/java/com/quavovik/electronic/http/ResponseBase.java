/*
 * Generic reply holding a numeric code, a message and a payload of type T, all read-only.
 */
package com.quavovik.electronic.http;

/**
 * 通用应答：code 200 为成功，data 为结果
 */
public class ResponseBase<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
