package com.quavovik.electronic.api.packet;

/**
 * One page of the items the user has collected.
 */
public class PacketUserPictorialBookItemPaged extends PagedPacket<PacketUserPictorialBookItem> {
    public PacketUserPictorialBookItemPaged(int type, int mask, byte[] data, int version) {
        super(type, mask, data, version);
    }
}
