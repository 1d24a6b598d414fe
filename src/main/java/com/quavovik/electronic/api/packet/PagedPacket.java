/*
 * Generic holder for one page of records plus its paging numbers; the subclasses only fix T and
 * forward the packet fields. Fields are filled by setters after construction. toString names the
 * concrete subclass, so each page type logs under its own name.
 */
package com.quavovik.electronic.api.packet;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a list the watch keeps (friends, books, collected items): the records, then page
 * size, page index and total.
 */
public class PagedPacket<T> extends GameBaseData {
    public PagedPacket(int type, int mask, byte[] data, int version) {
        super(type, mask, data, version);
    }

    private int pageSize;
    private int pageIndex;
    private int total;
    /**
     * Starts empty, so getRows is non-null unless setRows(null) is called. getRows hands out this
     * same list, and setRows stores the caller's list as given.
     */
    private List<T> rows = new ArrayList<>();

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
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

    public void setRows(List<T> rows) {
        this.rows = rows;
    }

    @Override
    public String toString() {
        // For a friend page this prints "PackedFriendPaged : pageSize=...", with the rows shown
        // through each element's toString.
        return getClass().getSimpleName() + " : " +
                "pageSize=" + pageSize +
                ",pageIndex=" + pageIndex +
                ",total=" + total +
                ",rows=" + rows;
    }
}
