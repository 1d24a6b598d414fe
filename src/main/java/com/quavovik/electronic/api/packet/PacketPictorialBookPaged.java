package com.quavovik.electronic.api.packet;

/**
 * One page of the watch's pictorial books.
 */
public class PacketPictorialBookPaged extends PagedPacket<PacketPictorialBook> {
    public PacketPictorialBookPaged(int type, int mask, byte[] data, int version) {
        super(type, mask, data, version);
    }
}
