/*
 * Builds the byte frame for a packet. toBytes lays out the OEM byte, the module type byte, a
 * two-byte size, a two-byte message id, the payload and a CRC32 of the payload. Size and id are
 * written high byte first. Each toBytes call asks the shared IdManager for a new id, so encoding
 * the same packet twice can yield different ids.
 */
package com.quavovik.electronic.api.packet;

import com.jieli.jl_rcsp.util.CHexConver;
import com.quavovik.electronic.api.IdManager;
import com.quavovik.electronic.api.util.CRC32Util;

/**
 * <pre>
 * [oemType]:[type]:[dataSize]:[msgId]:[data]:[crc32]
 * </pre>
 * <br/>[oemType] 指oem类型
 * <br/>[type] 指模块类型
 * <br/>[dataSize] 是data和msgId和crc32的大小，2byte
 * <br/>[msgId]
 * <br/>[data]
 * <br/>[crc32]
 */
public class PacketBase {
    public static final byte OEM_TYPE = 0x01;
    //oem类型
    private byte oemType = OEM_TYPE;
    //消息ID
    private int msgId = 0;
    //数据类型
    private byte type = 0x00;
    private byte[] data = new byte[0];


    public PacketBase() {

    }

    public void setOemType(byte oemType) {
        this.oemType = oemType;
    }

    public byte getOemType() {
        return oemType;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public int getMsgId() {
        return msgId;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public byte getType() {
        return type;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public byte[] toBytes() {
        // oemType       1byte
        // type          1byte
        // data.len      2byte
        // msg           2byte
        // data          nbyte
        // crc32         4byte
        // =>       头长度 + crc32长度 + data长度

        int index = 0;
        // The buffer is the payload length plus 10 bytes for header and checksum; a 3-byte payload
        // gives 13.
        byte[] ret = new byte[1/*oem*/ + 1/*type*/ + 2/*datasize*/ + 2/*msgId*/ + data.length/*length*/ + 4/*crc*/];
        ret[index++] = oemType;
        ret[index++] = type;
        // The size counts payload, id and CRC but not the first four bytes. For example, 3 payload
        // bytes give 9, written as 0x00 then 0x09. Only the low 16 bits survive the casts.
        ret[index++] = (byte) ((data.length + 4/*crc*/ + 2/*msgId*/ >> 8) & 0xFF);
        ret[index++] = (byte) ((data.length + 4/*crc*/ + 2/*msgId*/) & 0xFF);//2byte

        // The id written here comes from IdManager on every call, and only its low 16 bits reach
        // the frame.
        int id =  IdManager.getInstance().getNextId();
        ret[index++] = (byte) (id >> 8);
        ret[index++] = (byte) id;
        System.arraycopy(data, 0, ret, index, data.length);
        index += data.length;
        //crc
        byte[] bytes = CRC32Util.crc32(data);
        System.arraycopy(bytes, 0, ret, index, bytes.length);
        return ret;
    }

    @Override
    public String toString() {
        return "PacketBase{" +
                "oem=" + oemType +
                ",type=" + type +
                ",data=" + CHexConver.byte2HexStr(data) +
                '}';
    }
}
