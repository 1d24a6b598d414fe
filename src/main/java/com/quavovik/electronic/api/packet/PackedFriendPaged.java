package com.quavovik.electronic.api.packet;

/**
 * One page of the watch's friend list.
 */
public class PackedFriendPaged extends PagedPacket<PacketFriend> {
    public PackedFriendPaged(int type, int mask, byte[] data, int version) {
        super(type, mask, data, version);
    }
}
