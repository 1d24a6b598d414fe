/*
 * One page of a generic list reply, read-only apart from what fills it.
 */
package com.quavovik.electronic.http.model;

import java.util.List;

/**
 * 分页应答：rows 为当前页，total 为总条数
 */
public class PagedResponse<T> {
    private int code;
    private String msg;
    /**
     * A long while code is an int, so a count beyond the int range still fits.
     */
    private long total;
    private List<T> rows;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public long getTotal() {
        return total;
    }

    public List<T> getRows() {
        return rows;
    }
}
