/*
 * Data record that adds an integer exp to GameBaseData. The constructor does not derive exp from
 * data, so it stays 0 until setExp is called. toString prints it beside the hex of the raw bytes.
 */
package com.quavovik.electronic.api.packet;

import com.jieli.jl_rcsp.util.CHexConver;

public class PacketExp extends GameBaseData {
    public PacketExp(int type, int mask, byte[] data, int version) {
        super(type, mask, data, version);
    }

    //exp
    private int exp;

    public void setExp(int exp) {
        this.exp = exp;
    }

    public int getExp() {
        return exp;
    }

    @Override
    public String toString() {
        return "PacketExp : " +
                "type=" + type +
                ", mask=" + mask +
                ",version=" + version +
                ",exp=" + getExp() +
                ",data=" + CHexConver.byte2HexStr(data);
    }
}
