package com.quavovik.electronic.ui.model.event;

import com.quavovik.electronic.base.BaseEvent;

/**
 * A connection to the watch at this address has started.
 */
public class DeviceConnectingEvent extends BaseEvent {
    private final String address;

    public DeviceConnectingEvent(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
