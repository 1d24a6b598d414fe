/*
 * Data record that pairs a gamer id string with a gamer name. Both stay null until their setters
 * run, because the constructor only passes type, mask, data and version up to GameBaseData.
 * toString shows both strings with the inherited type, mask, version and the raw bytes in hex.
 */
package com.quavovik.electronic.api.packet;

import com.jieli.jl_rcsp.util.CHexConver;

public class PacketGamerId extends GameBaseData {
    public PacketGamerId(int type, int mask, byte[] data, int version) {
        super(type, mask, data, version);
    }

    //玩家id
    private String gamerId;

    //玩家名字
    private String gamerName;

    public void setGamerId(String gamerId) {
        this.gamerId = gamerId;
    }

    public String getGamerId() {
        return gamerId;
    }

    public void setGamerName(String gamerName) {
        this.gamerName = gamerName;
    }

    public String getGamerName() {
        return gamerName;
    }

    @Override
    public String toString() {
        return "PacketGamerId : " +
                "type=" + type +
                ", mask=" + mask +
                ",version=" + version +
                ",gamerId=" + getGamerId() +
                ",name=" + getGamerName() +
                ",data=" + CHexConver.byte2HexStr(data);
    }
}
