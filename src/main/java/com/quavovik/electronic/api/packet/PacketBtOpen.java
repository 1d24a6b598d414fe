/*
 * Data record that holds one open flag byte on top of GameBaseData's type, mask, data and version.
 * The constructor does not fill the flag, so it reads 0 until setOpenFlag runs. toString prints
 * the flag next to the hex of the raw bytes.
 */
package com.quavovik.electronic.api.packet;

import com.jieli.jl_rcsp.util.CHexConver;

public class PacketBtOpen extends GameBaseData {
    public PacketBtOpen(int type, int mask, byte[] data, int version) {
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
        return "PacketSwitchHand : " +
                "type=" + type +
                ", mask=" + mask +
                ",version=" + version +
                ",OpenFlag=" + getOpenFlag()+
                " data=" + CHexConver.byte2HexStr(data);
    }
}
