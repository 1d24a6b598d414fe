/*
 * Plain holder of a record's type, mask, version and raw bytes. Its fields are public and mutable,
 * and subclasses read them directly in their toString methods.
 */
package com.quavovik.electronic.api.packet;

import com.jieli.jl_rcsp.util.CHexConver;

public class DataBase {
    public int type;
    public int mask;
    public byte[] data;
    public int version;

    public DataBase(int type, int mask, byte[] data, int version) {
        this.type = type;
        this.mask = mask;
        this.data = data;
        this.version = version;
    }

    @Override
    public String toString() {
        return "DataBase : " +
                "type=" + type +
                ", mask=" + mask +
                ",version=" + version +
                ", data=" + CHexConver.byte2HexStr(data);
    }
}
