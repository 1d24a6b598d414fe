package com.quavovik.electronic.api.packet;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the watch's pictorial books: the book records, then page size, page index and total.
 */
public class PacketPictorialBookPaged extends GameBaseData {
    public PacketPictorialBookPaged(int type, int mask, byte[] data, int version) {
        super(type, mask, data, version);
    }

    private int pageSize;
    private int pageIndex;
    private int total;
    private List<PacketPictorialBook> rows = new ArrayList<>();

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

    public List<PacketPictorialBook> getRows() {
        return rows;
    }

    public void setRows(List<PacketPictorialBook> rows) {
        this.rows = rows;
    }

    @Override
    public String toString() {
        return "PacketPictorialBookPaged : " +
                "pageSize=" + pageSize +
                ",pageIndex=" + pageIndex +
                ",total=" + total +
                ",rows=" + rows;
    }
}
