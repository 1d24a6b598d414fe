package com.quavovik.electronic.ui.model.event;

import com.quavovik.electronic.base.BaseEvent;

/**
 * The user unbound the watch at this address.
 */
public class UnbindEvent extends BaseEvent {
    private final String address;

    public UnbindEvent(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
