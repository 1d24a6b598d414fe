/*
 * Data record that adds an integer level to GameBaseData. The constructor does not read level from
 * data, so it stays 0 until setLevel runs. toString prints it between version and the hex data.
 */
package com.quavovik.electronic.api.packet;

import com.jieli.jl_rcsp.util.CHexConver;

public class PacketLevel extends GameBaseData {
    public PacketLevel(int type, int mask, byte[] data, int version) {
        super(type, mask, data, version);
    }

    //level
    private int level;

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    @Override
    public String toString() {
        return "PacketLevel : " +
                "type=" + type +
                ", mask=" + mask +
                ",version=" + version +
                ",level=" + getLevel() +
                " data=" + CHexConver.byte2HexStr(data);
    }
}
