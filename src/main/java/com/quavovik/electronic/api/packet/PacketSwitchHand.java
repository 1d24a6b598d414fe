/*
 * Stores one hand flag byte beside the base packet fields; toString prints type, mask, version,
 * that flag and the data bytes as hex via CHexConver.
 */
package com.quavovik.electronic.api.packet;

import com.jieli.jl_rcsp.util.CHexConver;

public class PacketSwitchHand extends GameBaseData {
    private byte handFlag;

    public PacketSwitchHand(int type, int mask, byte[] data, int version) {
        super(type, mask, data, version);
    }

    public void setHandFlag(byte handFlag) {
        this.handFlag = handFlag;
    }

    public byte getHandFlag() {
        return handFlag;
    }

    @Override
    public String toString() {
        return "PacketSwitchHand : type="+type+", mask="+mask+",version="+version+",handFlag="+handFlag + " data=" + CHexConver.byte2HexStr(data);
    }
}
