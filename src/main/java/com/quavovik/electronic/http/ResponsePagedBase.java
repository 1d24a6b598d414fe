/*
 * Paged reply with read-only code and message; total is a long, so counts beyond the int range
 * still fit.
 */
package com.quavovik.electronic.http;

/**
 * 分页应答：rows 为当前页，total 为总条数
 */
public class ResponsePagedBase<T> {
    private int code;
    private String msg;
    private long total;
    private T rows;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public long getTotal() {
        return total;
    }

    public T getRows() {
        return rows;
    }
}
