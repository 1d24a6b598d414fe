/*
 * Attaches one name string to the base packet, null until setName runs; toString prints it beside
 * type, mask, version and the hex data.
 */
package com.quavovik.electronic.api.packet;

import com.jieli.jl_rcsp.util.CHexConver;

public class PacketWatchName extends GameBaseData {
    private String name;

    public PacketWatchName(int type, int mask, byte[] data, int version) {
        super(type, mask, data, version);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "PacketWatchName : " + "type=" + type + ", mask=" + mask + ",version=" + version + ",level=" + name + " data=" + CHexConver.byte2HexStr(data);
    }
}
