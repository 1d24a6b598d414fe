/*
 * A PacketBase whose data is supplied at construction, while its oemType, msgId and type keep
 * their defaults.
 */
package com.quavovik.electronic.api.packet;

public class CustomPacket extends PacketBase {
    public CustomPacket(byte[] data) {
        super();
        super.setData(data);
    }

}
