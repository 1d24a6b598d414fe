/*
 * Holds a gamer's level record in fields filled by setters; the constructor only forwards the
 * packet fields to GameBaseData. toString prints the decoded fields next to the raw bytes so the
 * two can be compared.
 */
package com.quavovik.electronic.api.packet;

import com.jieli.jl_rcsp.util.CHexConver;

/**
 * A gamer's level: the gamer id (2-byte length and UTF-8 text), then the level and the highest
 * level, 4 bytes each.
 */
public class PacketGamerLevel extends GameBaseData {
    public PacketGamerLevel(int type, int mask, byte[] data, int version) {
        super(type, mask, data, version);
    }

    private String gamerId;
    private int level;
    private int maxLevel;

    public String getGamerId() {
        return gamerId;
    }

    public void setGamerId(String gamerId) {
        this.gamerId = gamerId;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    public void setMaxLevel(int maxLevel) {
        this.maxLevel = maxLevel;
    }

    @Override
    public String toString() {
        // data is the inherited field the constructor passed up, printed as hex by
        // CHexConver.byte2HexStr.
        return "PacketGamerLevel : " +
                "gamerId=" + gamerId +
                ",level=" + level +
                ",maxLevel=" + maxLevel +
                " data=" + CHexConver.byte2HexStr(data);
    }
}
