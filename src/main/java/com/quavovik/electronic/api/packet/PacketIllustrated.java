/*
 * Data record with no fields beyond GameBaseData; it adds only a toString, labelled
 * PacketIllustrated, that prints the inherited type, mask, version and data in hex.
 */
package com.quavovik.electronic.api.packet;

import com.jieli.jl_rcsp.util.CHexConver;

public class PacketIllustrated extends GameBaseData {
    public PacketIllustrated(int type, int mask, byte[] data, int version) {
        super(type, mask, data, version);
    }

    @Override
    public String toString() {
        return "PacketIllustrated : " +
                "type=" + type +
                ", mask=" + mask +
                ",version=" + version +
                ",data=" + CHexConver.byte2HexStr(data);
    }
}
