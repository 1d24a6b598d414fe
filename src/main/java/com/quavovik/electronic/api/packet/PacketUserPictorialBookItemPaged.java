package com.quavovik.electronic.api.packet;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the items the user has collected: the item records, then page size, page index and total.
 */
public class PacketUserPictorialBookItemPaged extends GameBaseData {
    public PacketUserPictorialBookItemPaged(int type, int mask, byte[] data, int version) {
        super(type, mask, data, version);
    }

    private int pageSize;
    private int pageIndex;
    private int total;
    private List<PacketUserPictorialBookItem> rows = new ArrayList<>();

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

    public List<PacketUserPictorialBookItem> getRows() {
        return rows;
    }

    public void setRows(List<PacketUserPictorialBookItem> rows) {
        this.rows = rows;
    }

    @Override
    public String toString() {
        return "PacketUserPictorialBookItemPaged : " +
                "pageSize=" + pageSize +
                ",pageIndex=" + pageIndex +
                ",total=" + total +
                ",rows=" + rows;
    }
}
