/*
 * Holds one collected item as fields filled by setters after construction; the constructor only
 * forwards the packet fields to GameBaseData.
 */
package com.quavovik.electronic.api.packet;

/**
 * A collected item: its 8-byte id, 2-byte serial number and 4-byte count.
 */
public class PacketUserPictorialBookItem extends GameBaseData {
    public PacketUserPictorialBookItem(int type, int mask, byte[] data, int version) {
        super(type, mask, data, version);
    }

    private long itemId;
    /**
     * A short is signed, so a 2-byte serial above 32767 reads as negative: 0x9C40 (40000) shows as
     * -25536.
     */
    private short serialNo;
    private int total;
    /**
     * Not among the three wire fields in the class comment; it is set and read only through its
     * accessors here.
     */
    private int delFlag;

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public short getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(short serialNo) {
        this.serialNo = serialNo;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    @Override
    public String toString() {
        return "PacketUserPictorialBookItem : " +
                "itemId=" + itemId +
                ",serialNo=" + serialNo +
                ",total=" + total +
                ",delFlag=" + delFlag;
    }
}
