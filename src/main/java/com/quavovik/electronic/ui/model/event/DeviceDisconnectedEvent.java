/*
 * Immutable event holding one watch address, fixed by the constructor and read back through
 * getAddress.
 */
package com.quavovik.electronic.ui.model.event;

import com.quavovik.electronic.base.BaseEvent;

/**
 * The watch at this address disconnected.
 */
public class DeviceDisconnectedEvent extends BaseEvent {
    private final String address;

    public DeviceDisconnectedEvent(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
