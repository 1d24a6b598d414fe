package com.quavovik.electronic.api.game;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the watch's books: the rows read, the page size and the total count.
 */
public class PictorialBookPaged {
    private int pageSize;
    private int total;
    private final List<PictorialBook> rows = new ArrayList<>();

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

    public List<PictorialBook> getRows() {
        return rows;
    }

    @Override
    public String toString() {
        return "PictorialBookPaged{pageSize=" + pageSize + ", total=" + total + ", rows=" + rows + '}';
    }
}
