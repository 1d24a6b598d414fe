/*
 * Holds a boxed Long user id beside the base packet fields, null until set; toString logs type,
 * mask, version, the id and the raw data in hex.
 */
package com.quavovik.electronic.api.packet;

import com.jieli.jl_rcsp.util.CHexConver;

public class PacketUserId extends GameBaseData {
    private Long userId;

    public PacketUserId(int type, int mask, byte[] data, int version) {
        super(type, mask, data, version);
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        return "PacketStep : "+"type="+type+", mask="+mask+",version="+version+",userId="+getUserId() + " data=" + CHexConver.byte2HexStr(data);
    }
}
