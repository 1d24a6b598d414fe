package com.quavovik.electronic.api.game;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the watch's items: the rows read, the page size and the total count.
 */
public class UserPictorialBookItemPaged {
    private int pageSize;
    private int total;
    private final List<UserPictorialBookItem> rows = new ArrayList<>();

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<UserPictorialBookItem> getRows() {
        return rows;
    }

    @Override
    public String toString() {
        return "UserPictorialBookItemPaged{pageSize=" + pageSize + ", total=" + total + ", rows=" + rows + '}';
    }
}
