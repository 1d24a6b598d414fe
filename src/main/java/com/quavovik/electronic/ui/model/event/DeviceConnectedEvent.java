/*
 * Carries the address of a watch whose connection has finished, as a BaseEvent. The address is
 * fixed when the event is built.
 */
package com.quavovik.electronic.ui.model.event;

import com.quavovik.electronic.base.BaseEvent;

/**
 * The watch at this address finished connecting.
 */
public class DeviceConnectedEvent extends BaseEvent {
    private final String address;

    public DeviceConnectedEvent(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
