/*
 * Attaches a theme id string to the base packet; it stays null until setThemeId runs, and toString
 * prints it with type, mask, version and the hex data.
 */
package com.quavovik.electronic.api.packet;

import com.jieli.jl_rcsp.util.CHexConver;

public class PacketThemeId extends GameBaseData {
    private String themeId;

    public PacketThemeId(int type, int mask, byte[] data, int version) {
        super(type, mask, data, version);
    }

    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }

    public String getThemeId() {
        return themeId;
    }

    @Override
    public String toString() {
        return "PacketThemeId : "+"type="+type+", mask="+mask+",version="+version+",themeId="+getThemeId()+ ",data="+CHexConver.byte2HexStr(data);
    }
}
