/*
 * Data record that holds one open flag byte on top of GameBaseData, shaped like PacketBtOpen. The
 * flag is set only through setOpenFlag and reads 0 before that. toString prints it as a number
 * next to the hex data.
 */
package com.quavovik.electronic.api.packet;

import com.jieli.jl_rcsp.util.CHexConver;

public class PacketLiftWristOpen extends GameBaseData {
    public PacketLiftWristOpen(int type, int mask, byte[] data, int version) {
        super(type, mask, data, version);
    }

    private byte openFlag;

    public void setOpenFlag(byte handler) {
        this.openFlag = handler;
    }

    public byte getOpenFlag() {
        return openFlag;
    }

    @Override
    public String toString() {
        return "PacketLiftWristOpen : " +
                "type=" + type +
                ", mask=" + mask +
                ",version=" + version +
                ",OpenFlag=" + getOpenFlag()+
                " data=" + CHexConver.byte2HexStr(data);
    }
}
