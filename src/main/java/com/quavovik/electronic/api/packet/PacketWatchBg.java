/*
 * Keeps one integer index beside the base packet fields; toString prints type, mask, version, that
 * index and the raw bytes as hex.
 */
package com.quavovik.electronic.api.packet;

import com.jieli.jl_rcsp.util.CHexConver;

public class PacketWatchBg extends GameBaseData {
    private int index;

    public PacketWatchBg(int type, int mask, byte[] data, int version) {
        super(type, mask, data, version);
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public String toString() {
        return "PacketWatchBg : "+"type="+type+", mask="+mask+",version="+version+",index="+index + " data=" + CHexConver.byte2HexStr(data);
    }
}
