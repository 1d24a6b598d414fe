/*
 * Data record that adds an integer mood to GameBaseData. The value comes only from setMood, so a
 * newly built record holds 0. toString prints it beside type, mask, version and the hex data.
 */
package com.quavovik.electronic.api.packet;

import com.jieli.jl_rcsp.util.CHexConver;

public class PacketMood extends GameBaseData {
    public PacketMood(int type, int mask, byte[] data, int version) {
        super(type, mask, data, version);
    }
  //mood
    private int mood;

    public void setMood(int mood) {
        this.mood = mood;
    }

    public int getMood() {
        return mood;
    }

    @Override
    public String toString() {
        return "PacketMood : " +
                "type=" + type +
                ", mask=" + mask +
                ",version=" + version +
                ",mood=" + getMood() +
                " data=" + CHexConver.byte2HexStr(data);
    }
}
