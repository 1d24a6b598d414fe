package com.quavovik.electronic.api.game;

import java.util.ArrayList;
import java.util.List;

/**
 * One page read from the watch: the rows, the page size and the total count.
 */
public class GamePaged<T> {
    private int pageSize;
    private int total;
    private final List<T> rows = new ArrayList<>();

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

    public List<T> getRows() {
        return rows;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{pageSize=" + pageSize + ", total=" + total + ", rows=" + rows + '}';
    }
}
