package com.quavovik.electronic.ui.bean;

import com.quavovik.electronic.http.bean.WatchDial;

import java.util.List;

/**
 * One page of the user's watch faces from the server: the page number, its rows and the total.
 */
public class WatchDialPaged {
    private final int page;
    private final List<WatchDial> rows;
    private long total;

    public WatchDialPaged(int page, List<WatchDial> rows, long total) {
        this.page = page;
        this.rows = rows;
        this.total = total;
    }

    public int getPage() {
        return page;
    }

    public List<WatchDial> getRows() {
        return rows;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
