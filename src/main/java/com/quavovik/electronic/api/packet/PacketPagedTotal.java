/*
 * Data record with one integer, total, printed under the label PagedTotal. It has the same layout
 * as PacketPagedIndex and PacketPagedSize and differs from them only in its class and its toString
 * labels.
 */
package com.quavovik.electronic.api.packet;

import com.jieli.jl_rcsp.util.CHexConver;

public class PacketPagedTotal extends GameBaseData {
    public PacketPagedTotal(int type, int mask, byte[] data, int version) {
        super(type, mask, data, version);
    }
    //plot info
    private int total;

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotal() {
        return total;
    }

    @Override
    public String toString() {
        return "PagedTotal : " +
                "type=" + type +
                ", mask=" + mask +
                ",version=" + version +
                ",total=" + getTotal() +
                " data=" + CHexConver.byte2HexStr(data);
    }
}
