package com.quavovik.electronic.api.net;

/**
 * Whether the phone has a usable network.
 */
public class NetWorkStateModel {
    private final boolean available;

    public NetWorkStateModel(boolean available) {
        this.available = available;
    }

    public boolean isAvailable() {
        return available;
    }
}
