/*
 * Data record whose one integer is kept in total and printed by toString as size under the label
 * PagedSize. It is filled only by setTotal and reads 0 before that.
 */
package com.quavovik.electronic.api.packet;

import com.jieli.jl_rcsp.util.CHexConver;

public class PacketPagedSize extends GameBaseData {
    public PacketPagedSize(int type, int mask, byte[] data, int version) {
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
        return "PagedSize : " +
                "type=" + type +
                ", mask=" + mask +
                ",version=" + version +
                ",size=" + getTotal() +
                " data=" + CHexConver.byte2HexStr(data);
    }
}
