/*
 * Base that the Packet* value classes extend; it stores type, mask, data and version through
 * DataBase and labels its toString output GameBaseData.
 */
package com.quavovik.electronic.api.packet;

import com.jieli.jl_rcsp.util.CHexConver;

public class GameBaseData  extends DataBase {

    public GameBaseData(int type, int mask, byte[] data, int version) {
        super(type, mask, data, version);
        this.type = type;
        this.mask = mask;
        this.data = data;
        this.version = version;
    }

    @Override
    public String toString() {
        return "GameBaseData : " +
                "type=" + type +
                ", mask=" + mask +
                ",version=" + version +
                ", data=" + CHexConver.byte2HexStr(data);
    }
}
